/*
 * Wraps an AliyunVodPlayerView in a layout with a cover image and a pause icon, and maps the
 * AbstractPlayer start/pause/stop/resume calls onto it. The player's callbacks are passed on to
 * the MediaPlayer-style listeners inherited from the base class. Those listeners receive null
 * players and zero error codes. The flags completed, renderingStarted, pauseIconHidden, circlePlay
 * and silencePattern are shared between those callbacks and the public methods, and decide when
 * the cover and pause icon show. Every constructor inflates the layout at once and also registers
 * a global-layout listener, which removes itself the first time createVideoViewIfVisible returns
 * true. setVideoURI starts asynchronous preparation, and onDestroy clears videoView, after which
 * only the methods that null-check it stay usable.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.txvideo.listener.YmtPlayerListener;
import com.cyrotec.app.mass.txvideo.utils.RawFileUtil;
import com.cyrotec.app.mass.txvideo.view.AliyunVodPlayerView;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 短视频播放器
 */
public class AliVideoWidthControlPlayer extends AbstractPlayer implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Shows the preview image from setPreSrc until the first frame renders.
     */
    ImageView coverView;
    ImageView pauseIcon;
    @Nullable
    AliyunVodPlayerView videoView;
    View contentView;
    /**
     * Set by onCompletion and never cleared in this class, so getPlayProgress reports 100 from
     * then on.
     */
    boolean completed = false;

    boolean playing = false;

    private boolean autoPlay;

    /**
     * When true, pause and completion leave the icon hidden, but start, onPlay and a click still
     * hide it explicitly.
     */
    boolean pauseIconHidden = false;
    private static final String dismissLoadingAction = "action_dismiss_loading";
    /**
     * Never reset, so the cover-hiding and loading-dismiss step in onRenderingStart runs once per
     * view instance.
     */
    boolean renderingStarted = false;
    /**
     * Read only in onCompletion, to restart playback instead of stopping.
     */
    boolean circlePlay;
    boolean silencePattern;


    public AliVideoWidthControlPlayer(@NonNull Context context) {
        super(context);

        initView();

        // Unregistered again by onGlobalLayout once createVideoViewIfVisible succeeds.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public AliVideoWidthControlPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();

        getViewTreeObserver().addOnGlobalLayoutListener(this);

    }

    public AliVideoWidthControlPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

        getViewTreeObserver().addOnGlobalLayoutListener(this);

    }

    private void initView() {
        // The guard makes initView idempotent, so createIfNotExist and createVideoViewIfVisible
        // can call it again without inflating a second copy.
        if (contentView == null) {
            // Inflating with this view as root attaches the layout and returns the root, so
            // contentView is this view itself.
            contentView = inflate(getContext(), R.layout.view_aliplayer_control_layout, this);
            videoView = contentView.findViewById(R.id.video_view);

            videoView.setKeepScreenOn(true);
            //设置缓存位置、大小、时长
            videoView.setPlayingCache(false, RawFileUtil.getCacheDir(), 60 * 60, 300);
            // Looping and autoplay start off in the underlying view: looping is done by
            // onCompletion through circlePlay, and autoplay changes only through setAutoPlay.
            videoView.setCirclePlay(false);
            videoView.setAutoPlay(false);
            videoView.setVideoScalingMode(AliyunVodPlayerView.ScaleMode.SCALE_ASPECT_FILL);
            videoView.setYmtPlayerListener(new YmtPlayerListener() {
                @Override
                public void onPrepared() {
                    // Mutes again on each prepare while silencePattern is set, in addition to the
                    // immediate mute in setSilencePattern.
                    if (silencePattern) {
                        videoView.setCurrentVolume(0);
                    }

                    if (onPreparedListener != null) {
                        // The base-class listeners expect a MediaPlayer, which does not exist
                        // here, so null is passed.
                        onPreparedListener.onPrepared(null);
                    }
                }

                @Override
                public void onError(int what, String extra) {
                    if (onErrorListener != null) {
                        // The player's error code and message are dropped: the listener always
                        // gets null and two zeros.
                        onErrorListener.onError(null, 0, 0);
                    }
                }

                @Override
                public void onCompletion() {

                    completed = true;

                    // The icon is shown first, and is hidden again below when circlePlay restarts
                    // the video. The completion listener is notified in both cases.
                    if (!pauseIconHidden) {
                        pauseIcon.setVisibility(View.VISIBLE);
                    }

                    if (circlePlay && !TextUtils.isEmpty(videoUri) && videoView != null) {
                        videoView.rePlay();
                        pauseIcon.setVisibility(View.GONE);
                    }

                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(null);
                    }
                }

                @Override
                public void onSeekComplete() {

                }

                @Override
                public void onRenderingStart() {
                    if (playStateListener != null) {
                        playStateListener.onPlaying();
                    }

                    // Only the first rendering start hides the cover and posts the dismiss event.
                    // Later ones, such as after a rePlay, only notify playStateListener.
                    if (!renderingStarted) {
                        // 首帧渲染完毕后再隐藏封面显示
                        coverView.setVisibility(GONE);

                        // 通知关闭加载提示
                        RxEvents.getInstance().post(dismissLoadingAction, "");

                        renderingStarted = true;
                    }
                }

                @Override
                public void onAutoPlayStarted() {

                    if (playStateListener != null) {
                        playStateListener.onPlaying();
                    }
                }

                @Override
                public void onChangedSuccess() {

                }

                @Override
                public void onBufferdChange(long bufferedDuration) {

                }

                @Override
                public void onPlayProgressChange(long playDuration) {

                }
            });

            pauseIcon = contentView.findViewById(R.id.iv_pause);
            coverView = contentView.findViewById(R.id.iv_bg);

            pauseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps are filtered by XClickUtil, keyed on this view's hash code.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v))
                        return;
                    LocalLog.log(v);

                    // A paused video (player state 4) continues through start; any other, e.g. a
                    // finished one, replays through rePlay. The icon is hidden either way.
                    if (!TextUtils.isEmpty(videoUri) && videoView != null) {
                        if (videoView.getPlayerState() == 4) {
                            videoView.start();
                        } else {
                            videoView.rePlay();
                        }
                        pauseIcon.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    @Override
    public void setPreSrc(String uri) {
        super.setPreSrc(uri);

        // A null or empty uri hides the cover instead of loading an image.
        if (!TextUtils.isEmpty(uri)) {
            coverView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(uri, coverView);
        } else {
            coverView.setVisibility(GONE);
        }
    }

    @Override
    public void start() {
        LogUtil.d("播放开始");
        playing = true;
        // start goes through rePlay, the same call used for looping, while resume uses the
        // underlying start.
        pauseIcon.setVisibility(View.GONE);
        if (videoView != null) {
            videoView.rePlay();
        }
    }

    @Override
    public void pause() {
        LogUtil.d("播放暂停");
        playing = false;

        if (videoView != null) {
            videoView.pause();
        }

        // The listener is told about the pause even when videoView has already been destroyed.
        if (playStateListener != null) {
            playStateListener.onPaused();
        }

        if (!pauseIconHidden) {
            pauseIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stop() {

        LogUtil.d("播放停止");
        if (videoView != null) {
            // Leaves the pause icon and the playing flag unchanged.
            videoView.onStop();
        }
    }

    @Override
    public void resume() {
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void onDestroy() {

        if (videoView != null) {
            videoView.onDestroy();
            // Clearing the reference makes later null-checked calls such as start, pause and
            // resume no-ops.
            videoView = null;
        }

    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // No null check here, so this must run before onDestroy.
        videoView.setAutoPlay(autoPlay);
    }

    @Override
    public boolean createVideoViewIfVisible() {
        //判断view是否可见，可见则创建
        Rect rect = new Rect();
        // Every constructor runs initView, so contentView is already set and this returns true
        // without measuring visibility.
        if (contentView != null) {
            return true;
        }
        // Only reached when contentView is unset: a view with a non-empty on-screen rectangle
        // counts as visible.
        if (getGlobalVisibleRect(rect) && !rect.isEmpty()) {
            initView();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onGlobalLayout() {
        if (createVideoViewIfVisible()) {
            // Removing the listener after the first success keeps this from running on every later
            // layout pass.
            removeLayoutListener();
        }
    }

    @SuppressLint("NewApi")
    private void removeLayoutListener() {
        // API 16 renamed the removal method; older devices need the deprecated name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    @Override
    public void createIfNotExist() {
        initView();
    }

    @Override
    public void hidePauseIcon(boolean hidden) {
        this.pauseIconHidden = hidden;
    }

    @Override
    public void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        // Needs a non-null uri and a live videoView. Completion of preparation arrives through the
        // onPrepared callback above.
        videoView.prepareAsync(uri.toString());
    }

    public void onClickPlay() {

        // Player state 3 pauses and shows the icon, and any other state calls start and hides it.
        // Unlike pause, this toggle does not update playing or playStateListener, and it ignores
        // pauseIconHidden.
        if(videoView.getPlayerState() == 3) {
            videoView.pause();
            pauseIcon.setVisibility(View.VISIBLE);
        } else {
            videoView.start();
            pauseIcon.setVisibility(View.GONE);
        }
    }

    public int getPlayProgress() {
        if (completed) {
            return 100;
        } else {
            // Gives the position as a whole percent of the duration, because the factors of 1000
            // cancel. For example, position 30 and duration 120 give 30·1000·100 / 120000 = 25,
            // with integer division truncating.
            return (videoView.getCurrentPosition() * 1000 * 100) / (videoView.getDuration() * 1000);
        }
    }

    public void onPlay() {
        if (videoView != null) {
            // Same as start apart from the playing flag, which this does not set.
            videoView.rePlay();
            pauseIcon.setVisibility(View.GONE);
        }
    }

    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            // Collects only the permissions not yet granted, and requests them from the current
            // activity with request code 100, but only if any are missing and an activity exists.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0 && BaseYMTApp.getApp().getCurrentActivity() != null) {
                ActivityCompat.requestPermissions(BaseYMTApp.getApp().getCurrentActivity(),
                        permissions.toArray(new String[0]),
                        100);

            }
        }
    }

    @Override
    public void setIsCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    /*设置无声播放*/
    @Override
    public void setSilencePattern(boolean silencePattern) {
        // Passing false leaves the current volume as it is, and only stops onPrepared from muting.
        this.silencePattern = silencePattern;
        if (silencePattern && videoView != null) {
            videoView.setCurrentVolume(0);
        }
    }
}
