// Stand-in for the danmaku library's view: a plain view that keeps its lines (the parser's set)
// and play state, draws nothing, and reports each added line as shown while it plays.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private DrawHandler.Callback callback;
    private IDanmakus danmakus;
    private boolean started;
    private boolean paused;
    private long startedAt;
    private long playedTime;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library's view uses this flag to choose whether lines are drawn through a cache; this
     * stub ignores it.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        // The parse runs at once on the caller's thread, while the library's view loads lines on
        // its own drawing thread.
        danmakus = parser.getDanmakus();
        if (callback != null) {
            post(callback::prepared);
        }
    }

    public boolean isPrepared() {
        return danmakus != null;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        started = true;
        paused = false;
        startedAt = SystemClock.uptimeMillis();
        playedTime = 0;
    }

    public void pause() {
        if (started && !paused) {
            playedTime = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            startedAt = SystemClock.uptimeMillis() - playedTime;
        }
    }

    public void release() {
        started = false;
        danmakus = null;
    }

    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? playedTime : SystemClock.uptimeMillis() - startedAt;
    }

    public void addDanmaku(BaseDanmaku item) {
        if (danmakus != null) {
            danmakus.a(item);
            if (started && !paused && callback != null) {
                post(() -> callback.danmakuShown(item));
            }
        }
    }
}
