/*
 * Inflates live_item_title_layout and shows the entity's area_title as a section title.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;

public class LiveTitleView extends LinearLayout {

    TextView titleText;
    AdvertFrameLayout rootLayout;

    public LiveTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveTitleView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.live_item_title_layout, this);

        rootLayout = findViewById(R.id.al_root);
        titleText = findViewById(R.id.tv_title);
    }

    /**
     * A null entity or an empty area_title leaves the current text unchanged, so a reused view
     * keeps its old title.
     */
    public void setUpData(UserBusinessCircleEntity entity, String pageSource){
        if(entity == null){
            return;
        }

        if(!TextUtils.isEmpty(entity.area_title)){
            titleText.setText(entity.area_title);
        }
    }
}
