// Stand-in for the loading app's plug-in preferences base: the shared store the host opens at start.
package com.cyrotec.app.plugin.common;

import android.content.SharedPreferences;

public class YmtPluginPrefrences {
    protected static SharedPreferences sPreferences;
    private static final YmtPluginPrefrences INSTANCE = new YmtPluginPrefrences();

    public static YmtPluginPrefrences getInstance() {
        return INSTANCE;
    }

    /** 1 where the companion app has been installed from the page's download offer, else 0. */
    public int getHasDownLoadZY() {
        return sPreferences.getInt("has_download_zy", 0);
    }

    public void saveString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }
}
