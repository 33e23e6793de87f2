// Stand-in for the loading app's video player view (the jc player library): a plain view that keeps
// the url it is set up with and its play state, logs each call and tells the user-action listener
// (3 playing, 4 paused, 6 completed); it decodes and draws no video.
package com.cyrotec.app.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class JCVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    static JCVideoPlayer current;
    static JCUserAction userAction;

    public ImageView startButton;
    public ImageView thumbImageView;
    public ImageView backButton;
    public TextView titleTextView;
    public ProgressBar bottomProgressBar;
    public ProgressBar loadingProgressBar;
    public String url;
    public int currentState = CURRENT_STATE_NORMAL;
    /** Played and whole time in ms; nothing plays here, so they stay as set. */
    public int position;
    public int duration;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        startButton = new ImageView(context);
        backButton = new ImageView(context);
        titleTextView = new TextView(context);
        bottomProgressBar = new ProgressBar(context);
        loadingProgressBar = new ProgressBar(context);
        addView(thumbImageView);
        addView(startButton);
        startButton.setOnClickListener(v -> {
            if (currentState == CURRENT_STATE_PLAYING) {
                setState(CURRENT_STATE_PAUSE, 4);
            } else {
                startVideo();
            }
        });
    }

    public boolean setUp(String url, int screen, Object... objects) {
        Log.i("JCVideoPlayer", "setUp " + url);
        this.url = url;
        currentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void startVideo() {
        if (current != null && current != this) {
            current.currentState = CURRENT_STATE_NORMAL;
        }
        current = this;
        setState(CURRENT_STATE_PLAYING, 3);
    }

    /** Ends the video as a finished playback would. */
    public void onAutoCompletion() {
        position = duration;
        setState(CURRENT_STATE_NORMAL, 6);
    }

    private void setState(int state, int action) {
        Log.i("JCVideoPlayer", "state " + state + " " + url);
        currentState = state;
        if (userAction != null) {
            userAction.onEvent(action, url, 0);
        }
    }

    public int getCurrentPositionWhenPlaying() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    /** Percent played. */
    public int getPlayProgress() {
        return duration > 0 ? position * 100 / duration : 0;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            Log.i("JCVideoPlayer", "release " + current.url);
            current.currentState = CURRENT_STATE_NORMAL;
            current = null;
        }
    }

    /** True where a full-screen player took the back key; the stand-in has none. */
    public static boolean backPress() {
        return false;
    }

    public static void clearSavedProgress(Context context, String url) {
    }

    public static void setJcUserAction(JCUserAction action) {
        userAction = action;
    }
}
