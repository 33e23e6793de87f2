// Stand-in for the txvideo plug-in's player listener (the plug-in is not part of this build).
package com.cyrotec.app.mass.txvideo.listener;

public interface YmtPlayerListener {
    void onPrepared();

    void onError(int what, String extra);

    void onCompletion();

    void onSeekComplete();

    void onRenderingStart();

    void onAutoPlayStarted();

    void onBufferdChange(long percent);

    void onPlayProgressChange(long progress);

    void onChangedSuccess();
}
