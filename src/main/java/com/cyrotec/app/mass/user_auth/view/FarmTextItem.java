/*
 * A list row for a text lesson: setUpData shows the entity's introduction, or hides the text view
 * with GONE when it is empty, and shows the divider only when end is true.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.FarmLessonEntity;

/**
 * 对文本课程布局的封装
 */
public class FarmTextItem extends LinearLayout {
    public TextView introView;
    public View dividerView;

    public FarmTextItem(Context context) {
        super(context);
        initView();
    }

    public FarmTextItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_farm_text_item, this);
        introView = (TextView) findViewById(R.id.tv_introduction);
        dividerView = findViewById(R.id.imag_line);
    }

    public void setUpData(FarmLessonEntity entity, boolean end) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one collapses the
        // text view.
        if (!TextUtils.isEmpty(entity.introduction)) {
            introView.setText(entity.introduction);
            introView.setVisibility(View.VISIBLE);
        } else {
            introView.setVisibility(View.GONE);
        }
        // Unlike the image row, the divider is set whatever the content is, so every call leaves
        // it in a known state.
        if (end) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

}
