// Stand-in for the loading app's plug-in application base (not the real framework class).
package com.cyrotec.app.plugin.common;

import android.app.Application;
import android.content.Context;

public class YmtPluginApp extends Application {
    private static YmtPluginApp instance;

    public static YmtPluginApp getInstance() {
        return instance;
    }

    public static void setInstance(YmtPluginApp app) {
        instance = app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        YmtPluginPrefrences.sPreferences = getSharedPreferences("ymt_plugin", Context.MODE_PRIVATE);
    }

    /** The stat page of the screen in front, sent with each request; the stand-in has none. */
    public String getCurrentStagPage() {
        return "";
    }
}
