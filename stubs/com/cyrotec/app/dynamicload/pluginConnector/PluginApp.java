// Stand-in for the loading app's plug-in connector app: the plug-in's shared app.
package com.cyrotec.app.dynamicload.pluginConnector;

import android.content.Context;

import com.cyrotec.app.plugin.common.YmtPluginApp;

public class PluginApp {
    public static YmtPluginApp getInstance() {
        return YmtPluginApp.getInstance();
    }

    public static YmtPluginApp getApp() {
        return YmtPluginApp.getInstance();
    }

    public static Context getAppContext() {
        return YmtPluginApp.getInstance();
    }

    public static Context getContext() {
        return YmtPluginApp.getInstance();
    }
}
