/*
 * Grid card for a video-channel entry, sized to half the screen width. initView inflates the
 * layout and computes the item size once. setUpView binds a TreasureListEntity: it sizes the
 * preview and video frame, picks the cover image, avatar and title, and sets the click handlers.
 * start() puts a looping, silent, autoplaying player into videoFrame for the entry's first video.
 * releaseVideo() tears the player down, and the view calls it itself on losing window focus or on
 * turning non-visible. The player field is the only playback state; when it is non-null, the
 * player has been added to videoFrame.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;

public class VideoChannelDownLoadView extends LinearLayout {
    public AdvertFrameLayout rootLayout;
    private ImageView videoPicView;
    private FirstNameImageView avatarView;
    private FirstNameImageView avatarWhiteView;
    public RelativeLayout videoContainer;
    /**
     * Set by setUpView and read by start, so start does nothing until an entity with videos is
     * bound.
     */
    public TreasureListEntity entity;
    private TextView titleView;
    /**
     * Computed once in initView and reused by every bind and by start for image and player sizing.
     */
    private int itemWidth;
    private int itemHeight;
    private FrameLayout itemRoot;
    private FrameLayout videoFrame;
    /**
     * Non-null only from start until releaseVideo or the next start. Both remove it from
     * videoFrame and destroy it before clearing the field.
     */
    public AbstractPlayer player;

    public VideoChannelDownLoadView(Context context) {
        super(context);
        initView();
    }

    public VideoChannelDownLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_video_download_layout, this);
        rootLayout = (AdvertFrameLayout) findViewById(R.id.fl_root);
        videoPicView = (ImageView) findViewById(R.id.iv_video_pic);
        avatarView = (FirstNameImageView) findViewById(R.id.iv_avatar);
        avatarWhiteView = (FirstNameImageView) findViewById(R.id.iv_avatar_white);
        videoContainer = (RelativeLayout) findViewById(R.id.rl_video);
        titleView = (TextView) findViewById(R.id.tv_title);
        // Integer arithmetic. With a 1080 px screen and px_32 resolving to 32, (1080 - 32) / 2 =
        // 524.
        itemWidth = (DisplayUtil.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px_32)) / 2;
        // Keeps a 351:495 width-to-height ratio, multiplying before dividing. From 524: 524 * 495
        // = 259380, and 259380 / 351 truncates to 738.
        itemHeight = itemWidth * 495 / 351;
        itemRoot = (FrameLayout) findViewById(R.id.item_root);
        videoFrame = (FrameLayout) findViewById(R.id.fl_video);
    }

    public void setUpView(TreasureListEntity entity) {
        this.entity = entity;
        rootLayout.setData(entity, 1001);
        FrameLayout.LayoutParams videoPicParams = (FrameLayout.LayoutParams) videoPicView.getLayoutParams();
        videoPicParams.width = itemWidth;
        videoPicParams.height = itemHeight;
        // The placeholder is set before any load, so an entry without a usable preview URL never
        // shows the previous entry's picture.
        videoPicView.setImageResource(R.drawable.bg_treasure_list_default);
        videoPicView.setLayoutParams(videoPicParams);

        FrameLayout.LayoutParams videoContainParams = (FrameLayout.LayoutParams) videoFrame.getLayoutParams();
        videoContainParams.width = itemWidth;
        videoContainParams.height = itemHeight;
        videoFrame.setLayoutParams(videoContainParams);

        // A video list takes precedence over images. If the first video's pre_url is empty, the
        // placeholder stays even when img has entries.
        if (null != entity.video && entity.video.size() > 0) {
            if (!TextUtils.isEmpty(entity.video.get(0).getPre_url())) {
                String pre_url = PicUtil.PicUrlParse(entity.video.get(0).getPre_url(), itemWidth, itemHeight);
                ImageLoadManager.loadImage(getContext(), pre_url, videoPicView);
            }
        } else if (null != entity.img && entity.img.size() > 0) {
            if (!TextUtils.isEmpty(entity.img.get(0))) {
                String pre_url = PicUtil.PicUrlParse(entity.img.get(0), itemWidth, itemHeight);
                ImageLoadManager.loadImage(getContext(), pre_url, videoPicView);
            }
        }

        // Empty content leaves the previous title text in place.
        if (!TextUtils.isEmpty(entity.content)) {
            titleView.setText(entity.content);
        }

        // The avatar URL wins. Only without one is the nick name's first-name rendering used, and
        // with neither the avatar is left as it was.
        if (!TextUtils.isEmpty(entity.avatar_url)) {
            ImageLoadManager.loadAvatar(getContext(), entity.avatar_url, avatarView);
        }else {
            if (!TextUtils.isEmpty(entity.nick_name)) {
                avatarView.setFirstName(entity.nick_name);
            }
        }

        RelativeLayout.LayoutParams params_avatar = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
        // Offsets are measured from the top of the card by itemHeight, so the avatar sits near the
        // preview's bottom edge. With itemHeight 738 and px_30 resolving to 30, the top margin is
        // 708.
        params_avatar.setMargins(getResources().getDimensionPixelSize(R.dimen.px_22), itemHeight - getResources().getDimensionPixelSize(R.dimen.px_30), 0, 0);
        avatarView.setLayoutParams(params_avatar);

        // The white avatar is placed slightly further left and up (px_20, px_32) than the main one
        // (px_22, px_30).
        RelativeLayout.LayoutParams params_white_avatar = (RelativeLayout.LayoutParams) avatarWhiteView.getLayoutParams();
        params_white_avatar.setMargins(getResources().getDimensionPixelSize(R.dimen.px_20), itemHeight - getResources().getDimensionPixelSize(R.dimen.px_32), 0, 0);
        avatarWhiteView.setLayoutParams(params_white_avatar);

        avatarView.setOnClickListener(new VideoChannelDownLoadView$1(this, entity));

        // Clearing the listener when target_url is empty means a rebound view does not keep the
        // previous entry's jump.
        if (!TextUtils.isEmpty(entity.target_url)) {
            setOnClickListener(new VideoChannelDownLoadView$2(this, entity));
        } else {
            setOnClickListener(null);
        }

    }
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus with a player present tears playback down.
        if (!hasWindowFocus && null != player) {
            releaseVideo();
        }
    }

    //view包含vidoeview  视频播放前，判断当前页面和activity是否可见；如果不可见则停止
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any non-VISIBLE value (INVISIBLE or GONE) for this view or an ancestor passed as
        // changedView releases the player. Exceptions from the teardown are logged, not rethrown.
        if (visibility != View.VISIBLE) {//不可见
            if (null != player) {
                try {
                    releaseVideo();
                } catch (Exception e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/VideoChannelDownLoadView");
                }
            }
        }
    }

    /**
     * Hides, pauses, detaches and destroys the player in that order, then clears the field. A
     * second call finds null and does nothing.
     */
    public void releaseVideo() {
        if (null != player) {
            player.setVisibility(View.GONE);
            player.pause();
            videoFrame.removeView(player);
            player.onDestroy();
            player = null;
        }
    }

    /**
     * Any existing player is detached and destroyed without pausing. It is replaced even when the
     * entity turns out to have no video, in which case start ends with no player. Otherwise it
     * plays the first video's v_url, with its pre_url scaled to the item size as the preview.
     */
    public void start() {
        if (null != player) {
            videoFrame.removeView(player);
            player.onDestroy();
            player = null;
        }

        if (null == entity || null == entity.video || entity.video.size() == 0) {
            return;
        }
        player = AbstractPlayer.VideoPlayerFactor.createPlayer(getContext());
        player.setVisibility(VISIBLE);
        player.setVideoURI(Uri.parse(entity.video.get(0).getV_url()));
        player.setPreSrc(PicUtil.PicUrl4Scale(entity.video.get(0).getPre_url(), itemWidth, itemHeight));
        player.setIsCirclePlay(true);
        player.setSilencePattern(true);
        player.hidePauseIcon(true);
        player.setAutoPlay(true);
        videoFrame.addView(player);
        player.start();
    }

}
