/*
 * Shows the end-of-results footer in a business circle search list: initView inflates the layout
 * once, and setUpView puts the entity's content into the footer text.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;

public class BusinessCircleSearchNoMoreView extends LinearLayout {

    private TextView noMoreView;

    public BusinessCircleSearchNoMoreView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleSearchNoMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_no_more_dynamic_search, this);
        noMoreView = (TextView) findViewById(R.id.tv_no_more);

    }

    public void setUpView(UserBusinessCircleEntity entity) {
        // Null or empty content leaves the current text in place, which is either the layout's
        // default or the content from a previous bind.
        if (!TextUtils.isEmpty(entity.content)) {
            noMoreView.setText(entity.content);
        }
    }

}
