/*
 * Shows a compact business-circle video card with a preview picture sized from the screen width, a
 * view count and an avatar placed according to that size, all bound from a
 * UserBusinessCircleEntity. initView inflates the layout and fixes the preview size once.
 * setUpView resizes the preview, picks its image, positions the two avatar views from the preview
 * height and installs the click handlers. The avatar opens a user card, through a dedicated URL or
 * by customer id, and the whole card jumps to target_url when one is present.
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;

public class BusinessCircleVideoSimpleView extends LinearLayout {

    private ImageView previewImage;
    private TextView checkNumView;
    private FirstNameImageView avatarView, avatarWhiteView;
    private RelativeLayout videoLayout;
    /**
     * Half the screen width, and a height of width*495/373 with integer division, e.g. a 1080 px
     * screen gives 540 by 716.
     */
    private int imageWidth, imageHeight;

    public BusinessCircleVideoSimpleView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleVideoSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_business_video_simple_layout, this);
        previewImage = (ImageView) findViewById(R.id.iv_video_pic);
        checkNumView = (TextView) findViewById(R.id.tv_check_num);
        avatarView = (FirstNameImageView) findViewById(R.id.iv_avatar);
        avatarWhiteView = (FirstNameImageView) findViewById(R.id.iv_avatar_white);
        videoLayout = (RelativeLayout) findViewById(R.id.rl_video);
        imageWidth = DisplayUtil.getScreenWidth() / 2;
        imageHeight = imageWidth * 495 / 373;
    }

    public void setUpView(final UserBusinessCircleEntity entity, final String source) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) previewImage.getLayoutParams();
        // The preview's layout params get the same width and height that are passed to
        // PicUtil.PicUrlParse below.
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        // The default drawable is set first so a reused view does not keep the previous entity's
        // picture when no URL applies.
        previewImage.setImageResource(R.drawable.bg_treasure_list_default);
        // A non-empty video list wins even when its first preview URL is empty; in that case the
        // image list is not tried.
        if (entity.video != null && entity.video.size() > 0) {
            if (!TextUtils.isEmpty(entity.video.get(0).getPre_url())) {
                String previewUrl = PicUtil.PicUrlParse(entity.video.get(0).getPre_url(), imageWidth, imageHeight);
                ImageLoadManager.loadImage(getContext(), previewUrl, previewImage);
            }
        } else if (entity.img != null && entity.img.size() > 0 && !TextUtils.isEmpty(entity.img.get(0))) {
            String previewUrl = PicUtil.PicUrlParse(entity.img.get(0), imageWidth, imageHeight);
            ImageLoadManager.loadImage(getContext(), previewUrl, previewImage);
        }
        checkNumView.setText(entity.check_time + "浏览");
        // A real avatar URL is preferred, and the nickname is used through setFirstName only when
        // there is none; when both are empty neither call is made.
        if (!TextUtils.isEmpty(entity.avatar_url)) {
            ImageLoadManager.loadAvatar(getContext(), entity.avatar_url, avatarView);
        } else if (!TextUtils.isEmpty(entity.nick_name)) {
            avatarView.setFirstName(entity.nick_name);
        }
        RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
        // The top margin is the preview height minus a fixed dimension, so the avatar's vertical
        // position follows imageHeight; with imageHeight 716 the margin is 716 minus px_30.
        avatarParams.setMargins(getResources().getDimensionPixelSize(R.dimen.px_22), imageHeight - getResources().getDimensionPixelSize(R.dimen.px_30), 0, 0);
        avatarView.setLayoutParams(avatarParams);
        RelativeLayout.LayoutParams avatarWhiteParams = (RelativeLayout.LayoutParams) avatarWhiteView.getLayoutParams();
        // The white avatar view is placed the same way with its own pair of dimensions, so its
        // offset from the other avatar does not depend on screen width.
        avatarWhiteParams.setMargins(getResources().getDimensionPixelSize(R.dimen.px_20), imageHeight - getResources().getDimensionPixelSize(R.dimen.px_32), 0, 0);
        avatarWhiteView.setLayoutParams(avatarWhiteParams);


        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleVideoSimpleView$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                StatServiceUtil.trackEvent("circle_click_avatar", "", "", source, null);
                // A dedicated user-card URL is preferred; only without one is the card opened by
                // customer_id together with the current page name, dynamic_id and stag. A null or
                // non-numeric customer_id throws NumberFormatException, which is printed and
                // ignored.
                if (!TextUtils.isEmpty(entity.stag_url_usercard)) {
                    PluginWorkHelper.jump(entity.stag_url_usercard,"");
                } else {
                    try {
                        PluginWorkHelper.showUserCard(Long.parseLong(entity.customer_id),
                                BaseYMTApp.getApp().getCurrentPageName(),
                                entity.dynamic_id, entity.getStag());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Clearing the listener when target_url is empty removes one left from an earlier binding
        // of a reused view; otherwise a new listener sends the stat event and jumps.
        if (TextUtils.isEmpty(entity.target_url)) {
            setOnClickListener(null);
        } else {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleVideoSimpleView$2");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, source, null);
                    PluginWorkHelper.jump(entity.target_url);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
