/*
 * Shows a single title line for a search result section, taken from the entity's content field.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;

public class VideoSearchTitleView extends LinearLayout {
    TextView titleText;

    public VideoSearchTitleView(Context context) {
        super(context);
        initView();
    }

    public VideoSearchTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The layout is inflated into this view, so titleText is ready once either constructor has
     * run.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_video_search_title_layout, this);
        titleText = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Only the text changes; content is shown as plain text with no formatting.
     */
    public void setUpData(TreasureListEntity treasureListEntity) {
        titleText.setText(treasureListEntity.content);
    }
}
