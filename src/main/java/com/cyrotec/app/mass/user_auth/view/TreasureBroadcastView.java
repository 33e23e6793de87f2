/*
 * A broadcast row that shows HTML-formatted text and an optional thumbnail from a
 * TreasureCommentEntity, and opens the entity's target URL on tap. setUpView binds the data, and
 * hideWithAnim and showWithAnim slide the whole view out to the left and back in. Two setters
 * change the background and text size of the inflated layout.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.viewEntity.TreasureCommentEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;

public class TreasureBroadcastView extends LinearLayout {
    TextView content;
    ImageView image;
    int imageSize;
    private TranslateAnimation hideAnim;
    private TranslateAnimation showAnim;
    private LinearLayout broadcastLayout;


    public TreasureBroadcastView(Context context) {
        super(context);
        initView();
    }

    public TreasureBroadcastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_treasure_broadcast_layout, this);
        image = (ImageView) this.findViewById(R.id.iv_treasure_img);
        content = (TextView) this.findViewById(R.id.tv_treasure_content);
        // The thumbnail edge in pixels, passed as both width and height when the image URL is
        // built.
        imageSize = getResources().getDimensionPixelSize(R.dimen.px_45);
        broadcastLayout=(LinearLayout) this.findViewById(R.id.ll_broadcast);
    }

    public void setUpView(final TreasureCommentEntity entity) {


        // Empty content keeps the text shown before, so reusing the view for such an entity leaves
        // the old text visible.
        if (!TextUtils.isEmpty(entity.content)) {
            content.setText(Html.fromHtml(entity.content));
        }
        if (!TextUtils.isEmpty(entity.pic)) {
            image.setVisibility(VISIBLE);
            String url = PicUtil.PicUrlParse(entity.pic, imageSize, imageSize);
            ImageLoader.getInstance().displayImage(url, image);
        } else {
            // Hiding the image view also removes its space when the entity has no picture.
            image.setVisibility(GONE);
        }
        // Each call replaces the previous listener. The URL is checked at tap time, so for an
        // entity without one a tap does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;

                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
            }
        });
    }

    public void hideWithAnim() {
        if (hideAnim == null) {
            // The offset comes from the width at the first call and is then cached. A view 720 px
            // wide slides from 0 to -720; if the width was still 0 at that call, the animation
            // never moves and later calls reuse it.
            hideAnim = new TranslateAnimation(0, 0 - getWidth(), 0f, 0f);
        }
        // Each call resets the 500 ms duration and restarts the cached animation from its
        // beginning.
        hideAnim.setDuration(500);
        this.setAnimation(hideAnim);
        hideAnim.startNow();
        setVisibility(View.GONE);
    }

    public void showWithAnim() {
        if (showAnim == null) {
            showAnim = new TranslateAnimation(0 - getWidth(), 0f, 0f, 0f);
        }
        showAnim.setDuration(500);
        this.setAnimation(showAnim);
        showAnim.startNow();
        setVisibility(VISIBLE);
    }

    public void setBroadcastBg(int resourceId){
        if(broadcastLayout!=null){
            broadcastLayout.setBackgroundResource(resourceId);
        }
    }

    /**
     * 设置内容文字大小
     * @param resourceId
     */
    public void setContentTextSize(int resourceId){
        if(content!=null){
            // The dimension is read in whole pixels and applied in px units, so the font scale
            // setting does not enlarge it again.
            content.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(resourceId));
        }
    }
}
