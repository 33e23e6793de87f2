// Stand-in for the loading app's trace log: hands each trace on to android.util.Log.
package com.cyrotec.app.log.trace;

import android.util.Log;

public class Trace {
    public static void logError(String message, String detail, String where) {
        Log.e("Trace", message + " " + detail + " at " + where);
    }

    public static void log(String message, String where) {
        Log.i("Trace", message + " at " + where);
    }

    public static void d(String message, String detail, String where) {
        Log.d("Trace", message + " " + detail + " at " + where);
    }
}
