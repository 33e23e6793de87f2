/*
 * Shows one business-circle entity as a grid cell: a cover picture half the screen wide, a view
 * count, the poster's avatar and a title. Both constructors run initView, which inflates the
 * layout, finds the children and computes the cover size once. setUpView then binds an entity and
 * installs tap handlers for the avatar and for the whole cell. The cover comes from the first
 * video's preview URL when any video exists, and otherwise from the first image.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.mass.util.DisplayUtil;

public class BusinessCircleGridVideoView extends LinearLayout {

    private ImageView videoPic;
    private TextView checkNumText;
    private FirstNameImageView avatarView;
    private FirstNameImageView avatarWhiteView;
    private RelativeLayout videoLayout;
    private TextView titleText;

    /**
     * The cover width is half the screen width, and the height scales from it by 495/373 in
     * integer arithmetic; for example, a 1080 px screen gives halfWidth 540 and videoHeight 540 *
     * 495 / 373 = 716.
     */
    private int halfWidth;
    private int videoHeight;

    public BusinessCircleGridVideoView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleGridVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_business_grid_video_layout, this);
        videoPic = findViewById(R.id.iv_video_pic);
        checkNumText = findViewById(R.id.tv_check_num);
        avatarView = findViewById(R.id.iv_avatar);
        videoLayout = findViewById(R.id.rl_video);
        halfWidth = DisplayUtil.getScreenWidth() / 2;
        videoHeight = halfWidth * 495 / 373;
        titleText = findViewById(R.id.tv_video_title);
        avatarWhiteView = findViewById(R.id.iv_avatar_white);
    }

    public void setUpView(final UserBusinessCircleEntity homeEntityAppResponse, final String pageName) {
        //视频
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPic.getLayoutParams();
        layoutParams.width = halfWidth;
        layoutParams.height = videoHeight;

        // The default picture is set first so a re-bound cell does not keep an earlier picture,
        // and it stays when no URL is found.
        videoPic.setImageResource(R.drawable.bg_treasure_list_default);

        // A non-empty video list takes priority: if its first preview URL is empty, the default
        // picture stays and the images are not tried.
        if (homeEntityAppResponse.video != null && homeEntityAppResponse.video.size() > 0) {
            if (!TextUtils.isEmpty(homeEntityAppResponse.video.get(0).getPre_url())) {
                String imageUrl = PicUtil.PicUrlParse(homeEntityAppResponse.video.get(0).getPre_url(), halfWidth, videoHeight);
                ImageLoadManager.loadImage(getContext(), imageUrl, videoPic);
            }
        } else if (homeEntityAppResponse.img != null && homeEntityAppResponse.img.size() > 0 && !TextUtils.isEmpty(homeEntityAppResponse.img.get(0))) {
            String imageUrl = PicUtil.PicUrlParse(homeEntityAppResponse.img.get(0), halfWidth, videoHeight);
            ImageLoadManager.loadImage(getContext(), imageUrl, videoPic);
        }

        //浏览次数
        checkNumText.setText(homeEntityAppResponse.check_time + "浏览");
        //头像
        if (!TextUtils.isEmpty(homeEntityAppResponse.avatar_url)) {
            ImageLoadManager.loadAvatar(getContext(), homeEntityAppResponse.avatar_url, avatarView);
        } else if (!TextUtils.isEmpty(homeEntityAppResponse.nick_name)) {
            avatarView.setFirstName(homeEntityAppResponse.nick_name);
        } else {
            avatarView.setImageResource(R.drawable.avatar_img);
        }

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
        // Both avatar views take their top margin as videoHeight minus a fixed dimension, so they
        // follow the cover height set above.
        layoutParams1.setMargins(getResources().getDimensionPixelSize(R.dimen.px_22), videoHeight - getResources().getDimensionPixelSize(R.dimen.px_30), 0, 0);
        avatarView.setLayoutParams(layoutParams1);


        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) avatarWhiteView.getLayoutParams();
        layoutParams2.setMargins(getResources().getDimensionPixelSize(R.dimen.px_20), videoHeight - getResources().getDimensionPixelSize(R.dimen.px_32), 0, 0);
        avatarWhiteView.setLayoutParams(layoutParams2);

        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                // The tap is tracked before navigating. stag_url_usercard takes precedence;
                // otherwise the user card opens by customer_id, which must parse as a long or
                // Long.parseLong throws.
                StatServiceUtil.trackEvent("circle_click_avatar", "", "", pageName, null);
                if (!TextUtils.isEmpty(homeEntityAppResponse.stag_url_usercard)) {
                    PluginWorkHelper.jump(homeEntityAppResponse.stag_url_usercard, "");
                } else {
                    PluginWorkHelper.showUserCard(Long.parseLong(homeEntityAppResponse.customer_id), BaseYMTApp.getApp().getCurrentPageName(), homeEntityAppResponse.dynamic_id, homeEntityAppResponse.getStag());
                }
            }
        });

        // An empty target_url clears any listener left from an earlier binding, so the cell does
        // not open a previous entity's URL.
        if (TextUtils.isEmpty(homeEntityAppResponse.target_url)) {
            setOnClickListener(null);
        } else {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hashCode() here is the listener's own, which keys the double-tap check to
                    // this listener.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    StatServiceUtil.trackEvent("dynamic_go_click","click", homeEntityAppResponse.style,pageName,null);
                    PluginWorkHelper.jump(homeEntityAppResponse.target_url);
                }
            });

        }

        // Empty content resets the title so text from an earlier binding does not remain.
        if (!TextUtils.isEmpty(homeEntityAppResponse.content)) {
            titleText.setText(homeEntityAppResponse.content);
        } else {
            titleText.setText("");
        }

    }
}
