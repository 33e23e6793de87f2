/*
 * A TextView that counts down to an end time and redraws the remaining duration once a second by
 * posting itself as a Runnable. beginRun starts the loop; stopRun, release or reaching the end
 * time stops it. setTime should come before beginRun, because the text is computed from endTime.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.adapter.LiveGridAdapter;
import com.cyrotec.app.plugin.common.util.TimeUtil;

public class TimerTextView extends TextView implements LiveGridAdapter.AdapterRelease, Runnable {
    private Callback callback;
    /**
     * An absolute end time in epoch milliseconds, compared against System.currentTimeMillis on
     * each tick.
     */
    private long endTime;
    private boolean running = false;

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context,
                         AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(long time) {
        endTime = time;
    }

    public boolean isRun() {
        return running;
    }

    /**
     * 开始
     */
    public void beginRun() {
        running = true;
        run();
    }

    /**
     * 停止
     */
    public void stopRun() {
        // The flag is cleared and any tick that is already posted is removed.
        running = false;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (running) {
            // When the end time is reached, checkFinished fires the callback and clears running.
            // This pass still writes the text and posts once more, and that last post sees running
            // false and ends the loop.
            checkFinished();
            setText(TimeUtil.fmtDuration(endTime - System.currentTimeMillis()));
            // Each tick schedules the next one, so there is exactly one pending post while the
            // timer runs.
            postDelayed(this, 1000);
        } else {
            removeCallbacks(this);
        }
    }

    private void checkFinished() {
        if (endTime - System.currentTimeMillis() <= 0) {
            if (callback != null) {
                callback.onFinish();
            }
            stopRun();
        }
    }

    public interface Callback {
        void onFinish();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void release() {
        stopRun();
    }
}
