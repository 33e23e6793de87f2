// Stand-in for the loading app's action-URL handler (its pages are not rebuilt): the URL is
// started as an intent from the given screen, so a run shows what was asked.
package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class YmtActionHandler {
    public static void handle(Activity activity, String url) {
        Log.i("YmtActionHandler", "handle " + url);
        if (activity != null && url != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** Puts the name=value pairs of the query of "page?a=1&b=2" into params. */
    public static void splitParams(Map<String, String> params, String action) {
        int start = action.indexOf('?');
        for (String pair : action.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
    }
}
