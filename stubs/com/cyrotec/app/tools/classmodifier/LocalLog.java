// Stand-in for the loading app's woven log: hands each caught exception or click on to android.util.Log.
package com.cyrotec.app.tools.classmodifier;

import android.util.Log;
import android.view.View;

public class LocalLog {
    public static void log(Throwable e, String where) {
        Log.w("LocalLog", where, e);
    }

    public static void log(View clicked, String where) {
        Log.d("LocalLog", "click " + clicked + " at " + where);
    }

    public static void log(Throwable e) {
        log(e, "");
    }

    public static void log(View clicked) {
        log(clicked, "");
    }
}
