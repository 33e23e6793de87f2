// Stand-in for the loading app's statistics service (analytics is not rebuilt): each event is logged.
package com.cyrotec.app.util;

import android.util.Log;

public class StatServiceUtil {
    public static void trackEvent(String page, String key, String value, String extraKey, String extraValue) {
        Log.d("StatServiceUtil", page + " " + key + "=" + value + " " + extraKey + "=" + extraValue);
    }

    public static void trackEventV5(String page, String key, String value, String extraKey, String extraValue) {
        trackEvent(page, key, value, extraKey, extraValue);
    }

    /** The page, then key and value pairs. */
    public static void trackEvent(String[] event) {
        Log.d("StatServiceUtil", String.join(" ", event));
    }

    public static void trackEvent(String page, String key, String value) {
        track(page, key, value);
    }

    public static void track(String page, String key, String value, String extraKey, String extraValue) {
        trackEvent(page, key, value, extraKey, extraValue);
    }

    public static void track(String page, String key, String value) {
        Log.d("StatServiceUtil", page + " " + key + "=" + value);
    }
}
