// Stand-in for the txvideo plug-in's player view (the plug-in is not part of this build): a plain
// view that keeps the source and play state (3 playing, 4 paused) it is given and tells its
// listener; it decodes nothing.
package com.cyrotec.app.mass.txvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyrotec.app.mass.txvideo.listener.YmtPlayerListener;

public class AliyunVodPlayerView extends FrameLayout {
    public enum ScaleMode {SCALE_ASPECT_FIT, SCALE_ASPECT_FILL}

    private YmtPlayerListener listener;
    private String source;
    private int state;
    private boolean autoPlay;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayingCache(boolean enable, String dir, int maxSeconds, long maxSizeMb) {
    }

    public void setCirclePlay(boolean circlePlay) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVideoScalingMode(ScaleMode mode) {
    }

    public void setYmtPlayerListener(YmtPlayerListener listener) {
        this.listener = listener;
    }

    public void setCurrentVolume(int volume) {
    }

    public void prepareAsync(String source) {
        this.source = source;
        if (listener != null) listener.onPrepared();
        if (autoPlay) start();
    }

    public void start() {
        if (source == null) return;
        state = 3;
        if (listener != null) listener.onRenderingStart();
    }

    public void rePlay() {
        start();
    }

    public void pause() {
        state = 4;
    }

    public void onStop() {
        pause();
    }

    public void onDestroy() {
        state = 0;
        source = null;
    }

    public int getPlayerState() {
        return state;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }
}
