// Stand-in for the loading app's quick-tap guard: true where the last call of the running app came
// less than the given milliseconds ago.
package com.cyrotec.app.plugin.common.util;

import android.os.SystemClock;

import com.cyrotec.app.plugin.common.YmtPluginApp;

public class OnSingleClickListenerUtil {
    private static Object app;
    private static long lastTime;

    public static boolean isQuickDoubleClick(int millis) {
        long now = SystemClock.uptimeMillis();
        boolean quick = app == YmtPluginApp.getInstance() && now - lastTime < millis;
        app = YmtPluginApp.getInstance();
        lastTime = now;
        return quick;
    }
}
