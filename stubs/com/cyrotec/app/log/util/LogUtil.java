// Stand-in for the loading app's debug log: hands each line on to android.util.Log.
package com.cyrotec.app.log.util;

import android.util.Log;

public class LogUtil {
    public static void d(String message) {
        h(message);
    }

    public static void log(String message) {
        h(message);
    }

    public static void h(String message) {
        Log.d("LogUtil", message);
    }
}
