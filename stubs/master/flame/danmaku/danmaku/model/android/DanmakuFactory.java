// Stand-in for the danmaku library's line factory.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** The plain view scrolls no lines, so every type gives a plain line. */
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku();
    }
}
