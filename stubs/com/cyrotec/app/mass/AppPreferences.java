// Stand-in for the loading app's own preferences: the app's shared store (the one AppPrefs reads).
package com.cyrotec.app.mass;

import android.content.SharedPreferences;

import com.cyrotec.app.plugin.common.YmtPluginApp;

public class AppPreferences {
    private static final AppPreferences INSTANCE = new AppPreferences();

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPreferences() {
        return YmtPluginApp.getInstance().getAppPrefs().getPreferences();
    }
}
