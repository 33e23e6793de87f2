/*
 * Shows one integrity-record row with a tested or untested icon and identity and tip texts
 * rendered from HTML. When the record has an action, the row also shows an arrow and opens that
 * action on tap through UserHonestyRecordClickListener.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserHonestyRecordEntity;

/**
 * 诚信记录项view
 */
public class UserHonestyRecordView extends LinearLayout {

    private ImageView icon;
    private ImageView arrowIcon;
    private TextView identityText;
    private TextView tipText;

    public UserHonestyRecordView(Context context, UserHonestyRecordEntity entity) {
        super(context);
        initView();
        setData(entity);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_user_honesty_record, this);
        icon = (ImageView) findViewById(R.id.iv_icon);
        arrowIcon = (ImageView) findViewById(R.id.iv_arrow_right);
        identityText = (TextView) findViewById(R.id.tv_identity);
        tipText = (TextView) findViewById(R.id.tv_tip);
    }

    public void setData(UserHonestyRecordEntity entity) {
        if (entity == null) {
            // A null record hides the whole row instead of showing empty fields.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // A null or empty identity or tip shows as blank; otherwise the text is parsed as HTML so
        // its markup is rendered.
        identityText.setText(TextUtils.isEmpty(entity.identity)? "": Html.fromHtml(entity.identity));
        tipText.setText(TextUtils.isEmpty(entity.tip)? "": Html.fromHtml(entity.tip));
        // Only is_tested equal to 1 gets the tested icon; 0 or any other value shows the untested
        // one.
        if (entity.is_tested == 1) {
            icon.setImageResource(R.drawable.honesty_icon);
        } else {
            icon.setImageResource(R.drawable.honesty_no_icon);
        }

        // The arrow and the click listener use the same test, so the arrow appears exactly when a
        // tap does something.
        if (TextUtils.isEmpty(entity.action)) {
            arrowIcon.setVisibility(GONE);
        } else {
            arrowIcon.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(entity.action)) {
            setOnClickListener(new UserHonestyRecordClickListener(this, entity));
        } else {
            // Clearing the listener keeps a row that is filled again with a record that has no
            // action from still jumping to an earlier record's action.
            setOnClickListener(null);
        }
    }


}
