/*
 * A row that shows an entity's title and, when tapped, posts a caller-chosen event and parameter
 * string through RxEvents, using its click listener.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;

public class BusinessCircleRefreshView extends LinearLayout {

    private TextView refreshText;
    private LinearLayout refreshContainer;

    public BusinessCircleRefreshView(Context context) {
        super(context);
        initViews();
    }

    public BusinessCircleRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_business_circle_refresh, this);
        refreshContainer = this.findViewById(R.id.ll_refresh);
        refreshText = (TextView) this.findViewById(R.id.tv_refresh);
    }

    /**
     * Each call replaces the container's click listener, so a tap posts only the latest event and
     * params. The title is set only if the text view was found.
     */
    public void doRefresh(UserBusinessCircleEntity entity,String  event,String params) {
        if(refreshText!=null) {
            refreshText.setText(entity.title);
        }
        refreshContainer.setOnClickListener(new BusinessCircleRefreshView$1(this, event, params));

    }
}
