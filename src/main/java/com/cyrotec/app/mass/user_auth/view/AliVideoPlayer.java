/*
 * Plays a video inside a view that wraps an inner player view (vodPlayerView) inflated from a
 * layout, with a cover image and a tappable pause icon on top. initView builds the layout once,
 * turns off the inner view's own looping and autoplay, and routes its engine callbacks to the
 * listeners stored in AbstractPlayer; looping is done by replaying on completion. The public
 * start, pause, resume, stop and onDestroy methods drive the inner view and keep the pause icon,
 * the playing flag and the play-state callbacks in step. Each constructor also registers a
 * global-layout listener that calls createVideoViewIfVisible and removes itself once that returns
 * true.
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.matrix.trace.core.AppMethodBeat;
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

public class AliVideoPlayer extends AbstractPlayer implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set once by initView and cleared by onDestroy; most methods null-check it, but setAutoPlay,
     * setVideoURI, onClickPlay and getPlayProgress call it directly, so they must run before
     * onDestroy.
     */
    @Nullable
    AliyunVodPlayerView vodPlayerView;
    ImageView pauseIcon;
    ImageView backgroundImage;
    View rootView;
    /**
     * Only records the last setAutoPlay value; playback follows the setting passed on to the inner
     * view.
     */
    private boolean autoPlay;
    boolean isCirclePlay;
    boolean silencePattern;
    /**
     * Set by onCompletion; while it is true, getPlayProgress reports 100 without asking the view.
     */
    boolean completed = false;
    /**
     * Set true by start and false by pause.
     */
    boolean playing = false;
    /**
     * When true, pause and onCompletion leave the pause icon hidden.
     */
    boolean pauseIconHidden = false;
    /**
     * Makes sure the dismiss-loading event is posted at most once per instance.
     */
    boolean loadingDismissed = false;
    /**
     * Event key posted through RxEvents, with an empty payload, on the first rendered frame.
     */
    private static final String dismissLoadingAction = "action_dismiss_loading";

    public AliVideoPlayer(@NonNull Context context) {
        super(context);
        AppMethodBeat.i(11622);
        initView();
        // The layout is already inflated at this point, so rootView is set, the first layout
        // callback sees createVideoViewIfVisible return true, and the listener unregisters itself.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        AppMethodBeat.o(11622);
    }

    public AliVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(11623);
        initView();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        AppMethodBeat.o(11623);
    }

    public AliVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(11624);
        initView();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        AppMethodBeat.o(11624);
    }

    private void initView() {
        AppMethodBeat.i(11625);
        // This guard makes initView idempotent, so createIfNotExist and createVideoViewIfVisible
        // can call it again without inflating a second layout.
        if (rootView != null) {
            AppMethodBeat.o(11625);
            return;
        }
        // Inflating with this as the root attaches the layout under this FrameLayout and returns
        // this, so rootView is the player itself.
        rootView = inflate(getContext(), R.layout.view_aliplayer_layout, this);
        vodPlayerView = (AliyunVodPlayerView) rootView.findViewById(R.id.video_view);
        vodPlayerView.setKeepScreenOn(true);
        vodPlayerView.setPlayingCache(false, RawFileUtil.getCacheDir(), 60 * 60, 300L);
        // The inner view neither loops nor autoplays by default; looping comes from isCirclePlay
        // in onCompletion, and setAutoPlay can turn autoplay back on.
        vodPlayerView.setCirclePlay(false);
        vodPlayerView.setAutoPlay(false);
        vodPlayerView.setVideoScalingMode(AliyunVodPlayerView.ScaleMode.SCALE_ASPECT_FILL);
        vodPlayerView.setYmtPlayerListener(new YmtPlayerListener() {
            @Override
            public void onPrepared() {
                AppMethodBeat.i(11752);
                // The mute is applied again on every prepare, so a video loaded after
                // setSilencePattern(true) also starts silent; the prepared listener receives a
                // null MediaPlayer.
                if (silencePattern) {
                    vodPlayerView.setCurrentVolume(0);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(null);
                }
                AppMethodBeat.o(11752);
            }

            @Override
            public void onError(int what, String e) {
                AppMethodBeat.i(11753);
                // The view's error code and message are not passed on: the listener gets null and
                // zeros, so it can only tell that an error happened.
                if (onErrorListener != null) {
                    onErrorListener.onError(null, 0, 0);
                }
                AppMethodBeat.o(11753);
            }

            @Override
            public void onCompletion() {
                AppMethodBeat.i(11754);
                completed = true;
                // Example: with looping on and a non-empty videoUri, the icon is first shown, then
                // rePlay restarts playback and the icon is hidden again at once; the completion
                // listener fires either way.
                if (!pauseIconHidden) {
                    pauseIcon.setVisibility(VISIBLE);
                }
                if (isCirclePlay && !TextUtils.isEmpty(videoUri) && vodPlayerView != null) {
                    vodPlayerView.rePlay();
                    pauseIcon.setVisibility(GONE);
                }
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(null);
                }
                AppMethodBeat.o(11754);
            }

            @Override
            public void onSeekComplete() {

            }

            @Override
            public void onRenderingStart() {
                AppMethodBeat.i(11755);
                if (playStateListener != null) {
                    playStateListener.onPlaying();
                }
                // The cover image is hidden whenever rendering starts. The dismiss-loading event
                // is posted only on the first rendered frame of this instance.
                backgroundImage.setVisibility(GONE);
                if (!loadingDismissed) {
                    RxEvents.getInstance().post(dismissLoadingAction, "");
                    loadingDismissed = true;
                }
                AppMethodBeat.o(11755);
            }

            @Override
            public void onAutoPlayStarted() {
                AppMethodBeat.i(11756);
                // Autoplay start reports playing as well, in the same way as rendering start.
                if (playStateListener != null) {
                    playStateListener.onPlaying();
                }
                AppMethodBeat.o(11756);
            }

            @Override
            public void onBufferdChange(long percent) {

            }

            @Override
            public void onPlayProgressChange(long progress) {

            }

            @Override
            public void onChangedSuccess() {

            }
        });

        pauseIcon = (ImageView) rootView.findViewById(R.id.iv_pause);
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_bg);
        pauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(11472);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Taps that isFastDoubleClick reports as too quick are dropped, and the
                // instrumentation exit call still runs before returning.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    AppMethodBeat.o(11472);
                    return;
                }
                LocalLog.log(v);
                // Tapping the pause icon continues a paused video (player state 4) through start
                // and replays any other, e.g. a finished one, through rePlay. It hides the icon.
                if (!TextUtils.isEmpty(videoUri) && vodPlayerView != null) {
                    if (vodPlayerView.getPlayerState() == 4) {
                        vodPlayerView.start();
                    } else {
                        vodPlayerView.rePlay();
                    }
                    pauseIcon.setVisibility(GONE);
                }
                NBSActionInstrumentation.onClickEventExit();
                AppMethodBeat.o(11472);
            }
        });
        AppMethodBeat.o(11625);
    }

    @Override
    public void setPreSrc(String preSrc) {
        AppMethodBeat.i(11626);
        // The cover image stays visible under the video until onRenderingStart hides it; an empty
        // or null address hides it at once.
        super.setPreSrc(preSrc);
        if (!TextUtils.isEmpty(preSrc)) {
            backgroundImage.setVisibility(VISIBLE);
            ImageLoader.getInstance().displayImage(preSrc, backgroundImage);
        } else {
            backgroundImage.setVisibility(GONE);
        }
        AppMethodBeat.o(11626);
    }

    @Override
    public void start() {
        AppMethodBeat.i(11627);
        LogUtil.d("播放开始");
        // Unlike resume, start goes through rePlay rather than the view's start, while the
        // pause-icon click uses start only for a paused player.
        playing = true;
        pauseIcon.setVisibility(GONE);
        if (vodPlayerView != null) {
            vodPlayerView.rePlay();
        }
        AppMethodBeat.o(11627);
    }

    @Override
    public void pause() {
        AppMethodBeat.i(11628);
        LogUtil.d("播放暂停");
        playing = false;
        if (vodPlayerView != null) {
            vodPlayerView.pause();
        }
        // The play-state listener is told after the view is paused; the icon then appears unless
        // hidePauseIcon(true) was set.
        if (playStateListener != null) {
            playStateListener.onPaused();
        }
        if (!pauseIconHidden) {
            pauseIcon.setVisibility(VISIBLE);
        }
        AppMethodBeat.o(11628);
    }

    @Override
    public void stop() {
        AppMethodBeat.i(11629);
        LogUtil.d("播放停止");
        if (vodPlayerView != null) {
            // Only forwards to the view's onStop; the pause icon, the playing flag and the
            // listeners are left untouched.
            vodPlayerView.onStop();
        }
        AppMethodBeat.o(11629);
    }

    @Override
    public void resume() {
        AppMethodBeat.i(11630);
        if (vodPlayerView != null) {
            vodPlayerView.start();
            pauseIcon.setVisibility(GONE);
        }
        AppMethodBeat.o(11630);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(11631);
        if (vodPlayerView != null) {
            // Nulling the field turns later null-checked calls such as pause, stop and resume into
            // no-ops.
            vodPlayerView.onDestroy();
            vodPlayerView = null;
        }
        AppMethodBeat.o(11631);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        AppMethodBeat.i(11632);
        this.autoPlay = autoPlay;
        vodPlayerView.setAutoPlay(autoPlay);
        AppMethodBeat.o(11632);
    }

    @Override
    public boolean createVideoViewIfVisible() {
        AppMethodBeat.i(11633);
        // Returns true at once when the layout already exists; otherwise it builds the layout only
        // when getGlobalVisibleRect reports a non-empty visible rectangle, meaning some part of
        // the view is on screen.
        Rect r = new Rect();
        if (rootView != null) {
            AppMethodBeat.o(11633);
            return true;
        } else if (getGlobalVisibleRect(r) && !r.isEmpty()) {
            initView();
            AppMethodBeat.o(11633);
            return true;
        } else {
            AppMethodBeat.o(11633);
            return false;
        }
    }

    @Override
    public void onGlobalLayout() {
        AppMethodBeat.i(11634);
        // Stops listening once the view exists, so later layout passes do not repeat the check.
        if (createVideoViewIfVisible()) {
            removeLayoutListener();
        }
        AppMethodBeat.o(11634);
    }

    @SuppressLint("NewApi")
    private void removeLayoutListener() {
        AppMethodBeat.i(11635);
        // removeOnGlobalLayoutListener exists only from API 16, and older releases have just the
        // deprecated removeGlobalOnLayoutListener, hence the version branch and the lint
        // suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        AppMethodBeat.o(11635);
    }

    @Override
    public void createIfNotExist() {
        AppMethodBeat.i(11636);
        initView();
        AppMethodBeat.o(11636);
    }

    @Override
    public void hidePauseIcon(boolean hidePauseIcon) {
        pauseIconHidden = hidePauseIcon;
    }

    @Override
    public void setVideoURI(Uri uri) {
        AppMethodBeat.i(11637);
        super.setVideoURI(uri);
        // The address is stored in the base first, so onCompletion and the pause-icon click see a
        // non-empty videoUri; then asynchronous preparation starts, and its end arrives in
        // onPrepared.
        vodPlayerView.prepareAsync(uri.toString());
        AppMethodBeat.o(11637);
    }

    public void onClickPlay() {
        AppMethodBeat.i(11638);
        //处理播放逻辑和样式
        // player state 3: currently playing
        if (vodPlayerView.getPlayerState() == 3) {
            vodPlayerView.pause();
            pauseIcon.setVisibility(VISIBLE);
        } else {
            // Any state other than 3 calls the view's start and hides the icon.
            vodPlayerView.start();
            pauseIcon.setVisibility(GONE);
        }
        AppMethodBeat.o(11638);
    }

    public int getPlayProgress() {
        AppMethodBeat.i(11639);
        if(completed){
            AppMethodBeat.o(11639);
            return 100;
        }
        // Gives a whole-number percentage, and the factors of 1000 cancel: position 30 with
        // duration 120 gives 30*1000*100/(120*1000) = 25. A zero duration returns 0 instead of
        // dividing by zero.
        int progress = vodPlayerView.getDuration() * 1000 == 0 ? 0 : vodPlayerView.getCurrentPosition() * 1000 * 100
                / (vodPlayerView.getDuration() * 1000);
        AppMethodBeat.o(11639);
        return progress;
    }

    public void onPlay() {
        AppMethodBeat.i(11640);
        if (vodPlayerView != null) {
            // Replays through rePlay as start does, but leaves the playing flag unchanged.
            vodPlayerView.rePlay();
            pauseIcon.setVisibility(GONE);
        }
        AppMethodBeat.o(11640);
    }

    /**
     * 提前获取权限
     */
    private void requestPermissions() {
        AppMethodBeat.i(11641);
        // Runtime permission checks exist only from API 23, so older releases skip the request
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);// 将列表转换成数组
            // Asks only for the permissions still missing, and only when there is a current
            // activity to host the request; the result goes to that activity's
            // onRequestPermissionsResult with request code 100.
            if (permissions.length != 0 && BaseYMTApp.getApp().getCurrentActivity() != null) {
                ActivityCompat.requestPermissions(BaseYMTApp.getApp().getCurrentActivity(), permissions, 100);
            }
        }
        AppMethodBeat.o(11641);
    }

    @Override
    public void setIsCirclePlay(boolean isCirclePlay) {
        // Read only in onCompletion, so a change takes effect at the next completion.
        this.isCirclePlay = isCirclePlay;
    }

    @Override
    public void setSilencePattern(boolean silencePattern) {
        AppMethodBeat.i(11642);
        this.silencePattern = silencePattern;
        // This only mutes; passing false leaves the volume as it is, and while the flag stays true
        // onPrepared applies the mute again.
        if (silencePattern && vodPlayerView != null) {
            vodPlayerView.setCurrentVolume(0);
        }
        AppMethodBeat.o(11642);
    }

}
