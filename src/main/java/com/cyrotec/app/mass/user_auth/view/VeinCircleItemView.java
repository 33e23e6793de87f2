/*
 * List item for one circle: an image, name, follower and post counts, and either a join button or
 * a selection checkbox. initView inflates the layout and caches the children, and setUpData binds
 * an entity. A join click goes through VeinCircleItemView$1 into joinCircle. joinCircle shows a
 * progress dialog and fetches JoinCircleRequest with VeinCircleItemView$2 as callback. On success
 * that callback restyles joinButton, sets is_join, and schedules VeinCircleItemView$2$1, which
 * opens the publish page and finishes the Activity. All of these share the same entity object, so
 * state written by the callback shows on the next bind.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.VeinCircleItemEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;

public class VeinCircleItemView extends LinearLayout {
    public ImageView veinImage;
    public TextView nameView;
    public TextView attentionNumView;
    public TextView momentsNumView;
    /**
     * Public because the join callback restyles this button directly.
     */
    public TextView joinButton;
    public CheckBox selectBox;

    public VeinCircleItemView(Context context) {
        super(context);
        initView();
    }

    public VeinCircleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_vein_circle_item_layout, this);
        veinImage = (ImageView) findViewById(R.id.iv_vein_pic);
        nameView = (TextView) findViewById(R.id.tv_vein_name);
        attentionNumView = (TextView) findViewById(R.id.tv_attention_num);
        momentsNumView = (TextView) findViewById(R.id.tv_moments_num);
        joinButton = (TextView) findViewById(R.id.tv_join);
        selectBox = (CheckBox) findViewById(R.id.tv_select);
    }

    /**
     * entity must be non-null, since it is read at once. Counts are concatenated with a fixed
     * suffix, so attention_num 12 shows "12田友 " and moments_num 5 shows "5动态".
     */
    public void setUpData(final VeinCircleItemEntity entity, String url_from) {
        nameView.setText(entity.name);
        attentionNumView.setText(entity.attention_num + "田友 ");
        momentsNumView.setText(entity.moments_num + "动态");
        // An empty img URL leaves whatever picture the view showed before.
        if (!TextUtils.isEmpty(entity.img)) {
            ImageLoadManager.loadImage(getContext(), entity.img, veinImage);
        }
        // Any other value, including null, takes the join-button branch. In the my_vein branch no
        // click listener is set, and the button is only hidden.
        if ("my_vein".equals(url_from)) {
            joinButton.setVisibility(GONE);
            selectBox.setVisibility(VISIBLE);
        } else {
            // is_join 0 gives the blue not-joined style, and any other value gives grey. Only
            // colors change here; the button text comes from the layout or from an earlier join
            // callback.
            if (entity.is_join == 0) {
                joinButton.setBackground(getResources().getDrawable(R.drawable.bg_0392fb_stroke_with_corners_px_6));
                joinButton.setTextColor(getResources().getColor(R.color.color_0392FB));
            } else {
                joinButton.setBackground(getResources().getDrawable(R.drawable.bg_b7b7b7_stroke_with_corners_px_6));
                joinButton.setTextColor(getResources().getColor(R.color.color_b7b7b7));
            }
            joinButton.setVisibility(VISIBLE);
            selectBox.setVisibility(GONE);
            // A fresh listener on each bind ties clicks to the entity of this bind.
            joinButton.setOnClickListener(new VeinCircleItemView$1(this, entity));
        }
    }

    /**
     * 加入田圈
     */
    final void joinCircle(final VeinCircleItemEntity entity) {
        // getContext() must be an Activity or this cast throws. The callback dismisses the dialog
        // on every answer and on a failed call.
        DialogHelper.showProgressDialog((Activity) getContext());
        // The callback holds this view and the entity, so it can restyle the button and update
        // is_join when the answer arrives.
        API.fetch(new UserInfoApi.JoinCircleRequest(entity.id), new VeinCircleItemView$2(this, entity), "");
    }
}
