/*
 * Renders one ad entry in the business-circle post list. initView inflates the layout and caches
 * its child views, and setData fills them from a UserBusinessCircleEntity each time the entry is
 * bound. setData merges the entity's videos and image URLs into the reused mediaList, videos
 * first. That list drives the preview picture, the play badge and the picture count. The preview
 * is sized from the screen width on every bind, and the cast there requires picView to sit inside
 * a FrameLayout.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈帖子列表中的广告view
 */
public class BusinessCircleAdView extends LinearLayout {

    //用户信息布局
    BusinessCircleListUserInfoView userInfoView;
    //文字内容
    TextView contentView;
    //浏览量
    TextView browseAmountView;
    //来源渠道
    TextView sourceNameView;
    //图片总数
    TextView amountView;
    //预览图
    ImageView picView;
    //视频播放标识
    ImageView playView;
    //媒体列表
    private List<VideoPicPreviewEntity> mediaList = new ArrayList<>();

    public BusinessCircleAdView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors call this, so views built from code and from XML get the same children;
     * the cached fields stay null until it has run, so setData must come after construction.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_business_circle_ad, this);
        userInfoView = (BusinessCircleListUserInfoView) findViewById(R.id.bv_user_info);
        contentView = (TextView) findViewById(R.id.tv_normal_content);
        browseAmountView = (TextView) findViewById(R.id.tv_browse_amount);
        sourceNameView = (TextView) findViewById(R.id.tv_sourse_name);
        amountView = (TextView) findViewById(R.id.tv_amount);
        picView = (ImageView) findViewById(R.id.iv_pic);
        playView = (ImageView) findViewById(R.id.iv_play);
    }

    public void setData(UserBusinessCircleEntity entity, int position, String statPage) {
        // The cast requires the source label's background to be a GradientDrawable; its stroke is
        // set to the px_1 dimension in a fixed grey on every bind.
        GradientDrawable newDrawable = (GradientDrawable) sourceNameView.getBackground();
        int strokeWidth = this.getResources().getDimensionPixelSize(R.dimen.px_1);
        newDrawable.setStroke(strokeWidth, Color.parseColor("#999999"));
        int rightPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.px_36);
        // Width is the screen width minus the px_36 inset on both sides, and height keeps 16:9
        // with integer division; e.g. a 1080 px screen with a 36 px inset gives 1008 × 567.
        int picWidth = DisplayUtil.getScreenWidth() - rightPadding * 2;
        int picHeight = picWidth * 9 / 16;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) picView.getLayoutParams();
        layoutParams.width = picWidth;
        layoutParams.height = picHeight;
        picView.setLayoutParams(layoutParams);
        // Resets the picture to the default icon before any remote load, so a reused view does not
        // keep showing the previous entity's image.
        picView.setImageResource(R.drawable.default_supply_icon);
        //根据entity获取媒体资料列表，视频在前，图片在后
        if(mediaList == null) {
            mediaList = new ArrayList<>();
        } else {
            // mediaList is a field reused across binds; without clearing it, each bind would
            // append to the previous entity's media.
            mediaList.clear();
        }
        if(entity.video != null) {
            mediaList.addAll(entity.video);
        }
        if(entity.img != null) {
            // Each image URL becomes a preview entity with only its preview URL set here.
            for(String img : entity.img) {
                VideoPicPreviewEntity each = new VideoPicPreviewEntity();
                each.setPre_url(img);
                mediaList.add(each);
            }
        }
        if(mediaList != null && mediaList.size() > 0) {
            picView.setVisibility(VISIBLE);
            String url = mediaList.get(0).getPre_url();
            ImageLoadManager.loadImage(getContext(), url, picView);
            // The play badge follows only the first item, which is a video whenever the entity has
            // any videos, because they are added first.
            if(!TextUtils.isEmpty(mediaList.get(0).getV_url())) {
                playView.setVisibility(VISIBLE);
            } else {
                playView.setVisibility(GONE);
            }
            // Count badge: 2 to 7 items show the number followed by 图, e.g. one video and two
            // images give "3图"; 8 or more show 多图; a single item hides the badge.
            if (mediaList.size() > 1) {
                amountView.setVisibility(VISIBLE);
                if (mediaList.size() < 8) {
                    amountView.setText(mediaList.size() + "图");
                } else {
                    amountView.setText("多图");
                }
            } else {
                amountView.setVisibility(GONE);
            }
        } else {
            picView.setVisibility(GONE);
            playView.setVisibility(GONE);
            amountView.setVisibility(GONE);
        }
        // The title is parsed as HTML; clearing the text as well as hiding it keeps a reused view
        // from holding stale content.
        if (!TextUtils.isEmpty(entity.title)) {
            contentView.setText(Html.fromHtml(entity.title));
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setText("");
            contentView.setVisibility(GONE);
        }
        // A zero view count hides the counter instead of showing "0浏览".
        if (entity.check_time != 0) {
            browseAmountView.setText(entity.check_time + "浏览");
            browseAmountView.setVisibility(VISIBLE);
        } else {
            browseAmountView.setVisibility(GONE);
        }
    }
}
