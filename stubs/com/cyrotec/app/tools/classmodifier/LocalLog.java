// Stand-in for the loading app's woven exception log: hands each caught exception on to android.util.Log.
package com.cyrotec.app.tools.classmodifier;

import android.util.Log;

public class LocalLog {
    public static void log(Throwable e, String where) {
        Log.w("LocalLog", where, e);
    }
}
