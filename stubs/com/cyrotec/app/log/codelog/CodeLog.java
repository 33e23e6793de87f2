// Stand-in for the loading app's code log: hands on to android.util.Log.
package com.cyrotec.app.log.codelog;

import android.util.Log;

public class CodeLog {
    public static void error(String tag, String message, String where) {
        Log.e(tag, message + " " + where);
    }
}
