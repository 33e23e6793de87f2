/*
 * Defines the shared base for the app's video player views. It is a FrameLayout that stores the
 * video address, a cover-image address, a source and a dynamic id, along with optional completion,
 * error, prepared and play-state callbacks, and leaves all playback control abstract. Callers get
 * a concrete player from the nested factory, configure it through the setters, then drive it with
 * start, pause, resume, stop and onDestroy. The stored listeners are package-visible so that
 * subclasses can fire them from their own engine callbacks. The factory chooses the implementation
 * according to whether a video plugin is registered.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.util.StatServiceUtil;

public abstract class AbstractPlayer extends FrameLayout {

    /**
     * Null until setVideoURI runs; after that the base setter never leaves it null, because a null
     * Uri is stored as an empty string, so subclasses test it with TextUtils.isEmpty.
     */
    @Nullable
    String videoUri;
    /**
     * These listeners are set by the setters below and fired by subclasses; any of them may stay
     * null, so every call site must null-check first.
     */
    @Nullable
    MediaPlayer.OnCompletionListener onCompletionListener;
    @Nullable
    MediaPlayer.OnErrorListener onErrorListener;
    @Nullable
    MediaPlayer.OnPreparedListener onPreparedListener;
    @Nullable
    VideoPlayListener playStateListener;
    /**
     * Public fields written by the setters below; the base class only stores them and never reads
     * them.
     */
    @Nullable
    public String source;
    @Nullable
    public String dynamicId;//动态id
    @Nullable
    public String preSrc;//封面图地址

    public AbstractPlayer(@NonNull Context context) {
        super(context);
    }

    public AbstractPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnPlayStateChangedListener(VideoPlayListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    /**
     * Mapping null to an empty string lets getVideoURI tell apart never set (null) from cleared
     * (empty).
     */
    public void setVideoURI(Uri uri) {
        if (uri == null)
            videoUri = "";
        else
            videoUri = uri.toString();
    }

    public void setPreSrc(String preSrc) {
        this.preSrc = preSrc;
    }

    /**
     * Does nothing in the base; a subclass may override it to report playback progress.
     */
    public void upLoadPlayProgress(){
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    @Nullable
    public String getVideoURI() {
        return videoUri;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void resume();

    public abstract void onDestroy();

    public abstract void setAutoPlay(boolean isAutoPlay);

    public abstract void setIsCirclePlay(boolean isCirclePlay);

    public abstract void setSilencePattern(boolean silencePattern);

    public abstract boolean createVideoViewIfVisible();

    public abstract void createIfNotExist();

    public abstract void hidePauseIcon(boolean hidePauseIcon);

    /**
     * Play-state callbacks whose timing each subclass decides, for example onPlaying when frames
     * start rendering and onPaused from pause.
     */
    public interface VideoPlayListener {
        void onPlaying();
        void onPaused();
    }

    public static class VideoPlayerFactor {

        /**
         * Returns the plugin-backed player when a plugin with that package name is registered,
         * using the width-control variant when needFix is true, and otherwise the JcVideoPlayer
         * fallback; each call records a stat event labelled with the branch taken.
         */
        public static AbstractPlayer createPlayer(Context c,boolean needFix) {
            AppMethodBeat.i(11068);
            AbstractPlayer player;
            if (PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.txvideo") != null) {
                StatServiceUtil.trackEvent("weex_video_player", "source", "tencent");
                player = needFix ? new AliVideoWidthControlPlayer(c) : new AliVideoPlayer(c);
            } else {
                StatServiceUtil.trackEvent("weex_video_player", "source", "origin");
                player = new JcVideoPlayer(c);
            }
            AppMethodBeat.o(11068);
            return player;
        }

        /**
         * Makes the same choice as the two-argument overload with needFix false, so its plugin
         * branch always yields an AliVideoPlayer.
         */
        public static AbstractPlayer createPlayer(Context c) {
            AppMethodBeat.i(11069);
            AbstractPlayer player;
            if (PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.txvideo") != null) {
                StatServiceUtil.trackEvent("weex_video_player", "source", "tencent");
                player = new AliVideoPlayer(c);
            } else {
                StatServiceUtil.trackEvent("weex_video_player", "source", "origin");
                player = new JcVideoPlayer(c);
            }
            AppMethodBeat.o(11069);
            return player;
        }
    }
}
