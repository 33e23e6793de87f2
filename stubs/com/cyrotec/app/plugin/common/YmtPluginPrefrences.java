// Stand-in for the loading app's plug-in preferences base: the shared store the host opens at start.
package com.cyrotec.app.plugin.common;

import android.content.SharedPreferences;

public class YmtPluginPrefrences {
    protected static SharedPreferences sPreferences;

    public void saveString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }
}
