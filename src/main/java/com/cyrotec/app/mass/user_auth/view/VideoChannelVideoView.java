/*
 * Renders one card of a two-column video grid: a cover image, view and like counts, a title and
 * the author's avatar. initView measures the cover once from the screen width, and setUpView
 * applies that size to the cover and uses the cover height to place both avatars. A click on the
 * avatar, once it passes two repeat-click checks, opens the author's user card for this item.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;

public class VideoChannelVideoView extends LinearLayout {
    private ImageView videoPicView; // 视频封面
    private FrameLayout itemRootLayout;

    private TextView checkNumText; // 浏览数
    private TextView praiseNumText; // 点赞数
    private FirstNameImageView avatarView; // 头像
    private FirstNameImageView avatarWhiteView; // 白色头像
    private RelativeLayout videoLayout; // 视频封面&标签
    private TextView titleText; // 标题描述

    /**
     * Cover width and height in pixels, computed in initView and reused for every bind and for the
     * avatar offsets.
     */
    private int imageWidth;
    private int imageHeight;

    public VideoChannelVideoView(Context context) {
        super(context);
        initView();
    }

    public VideoChannelVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_video_channel_video_layout, this);
        videoPicView = (ImageView) findViewById(R.id.iv_video_pic);
        checkNumText = (TextView) findViewById(R.id.tv_check_num);
        praiseNumText = (TextView) findViewById(R.id.tv_praise_num);
        avatarView = (FirstNameImageView) findViewById(R.id.iv_avatar);
        avatarWhiteView = (FirstNameImageView) findViewById(R.id.iv_avatar_white);
        videoLayout = (RelativeLayout) findViewById(R.id.rl_video);
        titleText = (TextView) findViewById(R.id.tv_title);
        // Half of the screen width left after subtracting px_32, one column of the grid; for
        // example a 1080 px screen with px_32 at 32 px gives (1080 - 32) / 2 = 524.
        imageWidth = (DisplayUtil.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px_32)) / 2;
        // Keeps a 351:495 width-to-height ratio; multiplying before dividing keeps integer
        // precision, so 524 gives 524 * 495 / 351 = 738.
        imageHeight = imageWidth * 495 / 351;
        itemRootLayout = (FrameLayout) findViewById(R.id.item_root);
    }

    /**
     * 填充数据
     *
     * @param treasureListEntity
     */
    public void setUpView(final TreasureListEntity treasureListEntity) {
        // The cast relies on the cover's parent in the layout being a FrameLayout.
        FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) videoPicView.getLayoutParams();
        videoParams.width = imageWidth;
        videoParams.height = imageHeight;
        // The default background stays visible when no usable URL is found below or while the load
        // is in progress.
        videoPicView.setImageResource(R.drawable.bg_treasure_list_default);
        videoPicView.setLayoutParams(videoParams);
        // A non-empty video list takes priority; if its first pre_url is empty, the placeholder
        // stays and the image list is not consulted.
        if (treasureListEntity.video != null && treasureListEntity.video.size() > 0) {
            if (!TextUtils.isEmpty(treasureListEntity.video.get(0).getPre_url())) {
                // The URL is passed through PicUtil with the cover's pixel size, so the requested
                // image matches the measured slot.
                String videoPicUrl = PicUtil.PicUrlParse(treasureListEntity.video.get(0).getPre_url(), imageWidth, imageHeight);
                ImageLoadManager.loadImage(getContext(), videoPicUrl, videoPicView);
            }
        } else if (treasureListEntity.img != null && treasureListEntity.img.size() > 0 && !TextUtils.isEmpty((CharSequence) treasureListEntity.img.get(0))) {
            String videoPicUrl = PicUtil.PicUrlParse(treasureListEntity.img.get(0), imageWidth, imageHeight);
            ImageLoadManager.loadImage(getContext(), videoPicUrl, videoPicView);
        }
        // Counts are shown as raw numbers, without formatting.
        checkNumText.setText(String.valueOf(treasureListEntity.check_time));
        praiseNumText.setText(String.valueOf(treasureListEntity.support));
        titleText.setText(treasureListEntity.content);

        // The avatar image wins over the nickname initial; with neither, the avatar view is left
        // as it was.
        if (!TextUtils.isEmpty(treasureListEntity.avatar_url)) {
            ImageLoadManager.loadAvatar(getContext(), treasureListEntity.avatar_url, avatarView);
        } else if (!TextUtils.isEmpty(treasureListEntity.nick_name)) {
            avatarView.setFirstName(treasureListEntity.nick_name);
        }

        RelativeLayout.LayoutParams avatarViewParams = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
        // The top margin is the cover height minus px_30, so the avatar is positioned relative to
        // the cover's lower edge; it has to be recomputed from imageHeight because the cover size
        // is set in code rather than in XML.
        avatarViewParams.setMargins(getResources().getDimensionPixelSize(R.dimen.px_22), imageHeight - getResources().getDimensionPixelSize(R.dimen.px_30), 0, 0);
        avatarView.setLayoutParams(avatarViewParams);

        RelativeLayout.LayoutParams avatarWhiteViewParams = (RelativeLayout.LayoutParams) avatarWhiteView.getLayoutParams();
        // The white avatar uses the same rule with its own dimensions (px_20 left, cover height
        // minus px_32 top), so both stay aligned with each other when imageHeight changes.
        avatarWhiteViewParams.setMargins(getResources().getDimensionPixelSize(R.dimen.px_20), imageHeight - getResources().getDimensionPixelSize(R.dimen.px_32), 0, 0);
        avatarWhiteView.setLayoutParams(avatarWhiteViewParams);


        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Two guards, one from XClickUtil and one from OnSingleClickListenerUtil with a
                // 500 ms window; every exit path calls onClickEventExit so the instrumentation
                // span is always closed.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/VideoChannelVideoView$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //此处记录 用户id和该作品id
                PluginWorkHelper.showUserCard(Long.parseLong(treasureListEntity.customer_id), BaseYMTApp.getApp().getCurrentPageName(), treasureListEntity.dynamic_id, "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }


}
