// Stand-in for the loading app's video plug-in (txvideo) player with controls: a plain view that
// keeps its url, position and duration and logs each call it is given; it decodes and draws no video.
// The plug-in is used only where PluginHolder lists it as loaded, which the stand-in host never does.
package com.cyrotec.app.mass.txvideo.view;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class AliyunVodControlPlayerView extends FrameLayout {
    private String url;
    private int position;
    private int duration;

    public AliyunVodControlPlayerView(Context context) {
        super(context);
    }

    private void report(String call) {
        Log.i("AliyunVodControlPlayer", call + " " + url);
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
    }

    public void setAutoPlay(boolean autoPlay) {
        report("autoPlay " + autoPlay);
    }

    public void setTitleBarCanShow(boolean show) {
    }

    public void setCoverUri(String uri) {
        report("cover " + uri);
    }

    public void setfaceViewVisibility(int visibility) {
    }

    public void prepareAsync(String url) {
        this.url = url;
        position = 0;
        report("prepare");
    }

    public void start() {
        report("start");
    }

    public void onResume() {
        report("resume");
    }

    public void onStop() {
        report("stop");
    }

    public void onDestroy() {
        report("destroy");
    }

    public void changeScreenMode(AliyunScreenMode mode) {
        report("mode " + mode);
    }

    public void seekTo(int position) {
        this.position = position;
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(IAliyunVodPlayer.PlayerState state);
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean isVertical, AliyunScreenMode mode);
    }
}
