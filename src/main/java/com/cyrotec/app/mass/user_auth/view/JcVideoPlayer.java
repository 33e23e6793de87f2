/*
 * Puts a JCVideoPlayerStandard from the layout behind the AbstractPlayer interface. initView hides
 * the back button, title, progress bars and bottom layout, and starts the player muted with
 * autoplay on. setVideoURI hands the videoUri stored by the base class to setUp, and setPreSrc
 * loads the cover into the player's thumbnail. start simulates a tap on the player's start button.
 * pause, stop, resume, createIfNotExist and hidePauseIcon do nothing, createVideoViewIfVisible
 * always returns false, and the listener setters only store into the base class.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.lib.view.JCVideoPlayerStandard;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;

/**
 * description:   JcVideoPlayer
 */

public class JcVideoPlayer extends AbstractPlayer {
    JCVideoPlayerStandard playerView;

    public JcVideoPlayer(@NonNull Context context) {
        super(context);
        initView();
    }

    public JcVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public JcVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaches the layout to this view so that findViewById below can locate the player.
        inflate(getContext(), R.layout.fragment_jc_video_layout, this);
        playerView = findViewById(R.id.videoplayer);
        playerView.backButton.setVisibility(View.GONE);
        playerView.titleTextView.setVisibility(View.GONE);
        playerView.bottomProgressBar.setVisibility(GONE);
        playerView.loadingProgressBar.setVisibility(GONE);
        playerView.setShowLayoutBottom(false);
        playerView.setShowBottomProgressBar(false);
        playerView.setSilencePattern(true);
        playerView.setAutoPlay(true);
    }

    @Override
    public void start() {
        if (playerView != null) {
            // performClick goes through the button's own click handling, so playback starts the
            // same way as a user tap.
            playerView.startButton.performClick();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public boolean createVideoViewIfVisible() {
        return false;
    }

    @Override
    public void createIfNotExist() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hidePauseIcon(boolean hidden) {

    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        super.setOnCompletionListener(onCompletionListener);
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        super.setOnErrorListener(onErrorListener);
    }

    @Override
    public void setOnPlayStateChangedListener(VideoPlayListener videoPlayListener) {
        super.setOnPlayStateChangedListener(videoPlayListener);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        super.setOnPreparedListener(onPreparedListener);
    }

    @Override
    public void setVideoURI(Uri uri) {
        super.setVideoURI(uri);

        // Reads the videoUri field set by the base class rather than the uri argument. An empty
        // value skips setUp.
        if (playerView != null && !TextUtils.isEmpty(videoUri)) {
            playerView.setUp(videoUri, 0, "");
        }
    }

    @Override
    public void onDestroy() {
        // Static call: it releases every JCVideoPlayer's video, not only the one in this view.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void setPreSrc(String uri) {
        super.setPreSrc(uri);
        if (playerView != null) {
            // Sets center-crop before loading, so the cover fills the thumbnail at the video's
            // size.
            playerView.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadManager.loadImage(getContext(), uri, playerView.thumbImageView);
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        if (playerView != null) {
            playerView.setAutoPlay(autoPlay);
        }
    }

    @Override
    public void setIsCirclePlay(boolean isCirclePlay) {
        playerView.setAutoPlay(isCirclePlay);
    }

    @Override
    public void setSilencePattern(boolean silencePattern) {
        playerView.setSilencePattern(silencePattern);
    }
}
