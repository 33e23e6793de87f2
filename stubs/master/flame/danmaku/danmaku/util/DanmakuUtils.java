// Stand-in for the danmaku library's helpers the model's comparators call.
package master.flame.danmaku.danmaku.util;

import android.text.TextUtils;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuUtils {
    /** Two different lines with the same text. */
    public static boolean isDuplicate(BaseDanmaku a, BaseDanmaku b) {
        return a != b && TextUtils.equals(a.text, b.text);
    }

    /** By show time; lines of one time keep apart (by text, then identity). */
    public static int compare(BaseDanmaku a, BaseDanmaku b) {
        int r = Long.compare(a.getTime(), b.getTime());
        if (r == 0 && a != b) {
            r = String.valueOf(a.text).compareTo(String.valueOf(b.text));
            if (r == 0) {
                r = Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
            }
        }
        return r;
    }
}
