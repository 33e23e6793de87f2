// Stand-in for the loading app's double-tap guard: a second tap of the same key within 500 ms is dropped.
package com.cyrotec.app.plugin.common.util;

import android.os.SystemClock;
import android.view.View;

public class XClickUtil {
    private static int lastKey;
    private static long lastTime;

    public static boolean isFastDoubleClick(int key, View view) {
        long now = SystemClock.uptimeMillis();
        boolean fast = key == lastKey && now - lastTime < 500;
        lastKey = key;
        lastTime = now;
        return fast;
    }

    /** A second tap of any view within 500 ms. */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(0, null);
    }
}
