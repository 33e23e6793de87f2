/*
 * Shows the user's address in a single text view and reports a location click to UserCardActivity
 * when the view is tapped.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserCardActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCardInfoEntity;

import rx.functions.Action1;
import rx.functions.Func1;

public class UserLocationView extends FrameLayout {

    private TextView locationView;

    public UserLocationView(Context context, UserCardInfoEntity entity) {
        super(context);
        initViews();
        setData(entity);
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_user_location, this);
        locationView = (TextView) findViewById(R.id.tv_user_location);
        // The filter drops clicks unless the context is a UserCardActivity, so the cast in the
        // subscriber always succeeds.
        RxView.clicks(this)
                .filter(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        return getContext() instanceof UserCardActivity;
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        ((UserCardActivity) getContext()).onTrackEvent("function", "location");
                    }
                });
    }

    public void setData(UserCardInfoEntity entity) {
        // A null entity leaves the previous text in place.
        if (entity == null) {
            return;
        }
        locationView.setText(entity.getAddress());
    }
}
