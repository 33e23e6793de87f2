/*
 * A list row for an image lesson: setUpData sizes a rounded image to the screen width minus a
 * margin, keeps the entity's aspect ratio, loads the image URL into it, and shows the divider only
 * when end is true. An entity with an empty image field changes nothing, the divider included.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.FarmLessonEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.view.RoundCornerImageView;
import com.cyrotec.app.mass.util.DisplayUtil;

/**
 * 对图片课程布局的封装
 */
public class FarmImageItem extends LinearLayout {
    public RoundCornerImageView imageView;
    public View dividerView;

    public FarmImageItem(Context context) {
        super(context);
        initView();
    }

    public FarmImageItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_farm_image_item, this);
        imageView = (RoundCornerImageView) findViewById(R.id.iv_detail_img);
        dividerView = findViewById(R.id.imag_line);
    }

    public void setUpData(FarmLessonEntity entity, boolean end) {
        if (!TextUtils.isEmpty(entity.detailImg)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = DisplayUtil.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px_64);
            // The height scales with the width in integer arithmetic; for example, a width of 1000
            // with an 800 by 600 entity gives 1000 * 600 / 800 = 750. A zero entity width falls
            // back to WRAP_CONTENT, which avoids division by zero.
            params.height = entity.width != 0 ? (params.width * entity.height) / entity.width : LinearLayout.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(params);
            ImageLoadManager.loadImage(getContext(), entity.detailImg, imageView);
            // Divider visibility is set only inside this branch, so a call with no image keeps
            // whatever divider state the row already had.
            if (end) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }
        }
    }
}
