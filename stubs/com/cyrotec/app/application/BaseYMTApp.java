// Stand-in for the loading app's main application: what the plug-in asks of it, handed on to the
// plug-in's app (YmtPluginApp).
package com.cyrotec.app.application;

import android.app.Activity;

import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.YmtPluginApp;

/**
 * Every method delegates to YmtPluginApp's singleton. getCurrentContext falls back to that app,
 * and getCurrentPageName falls back to an empty string, when no activity is current.
 */
public class BaseYMTApp {
    private static final BaseYMTApp INSTANCE = new BaseYMTApp();

    public static BaseYMTApp getApp() {
        return INSTANCE;
    }

    public UserInfoManager getUserInfo() {
        return UserInfoManager.getInstance();
    }

    public Activity getCurrentActivity() {
        return YmtPluginApp.getInstance().getCurrentActivity();
    }

    public void setCurrentActivity(Activity activity) {
        YmtPluginApp.getInstance().setCurrentActivity(activity);
    }

    public android.content.Context getCurrentContext() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : YmtPluginApp.getInstance();
    }

    public String getPackageName() {
        return YmtPluginApp.getInstance().getPackageName();
    }

    /** Where files are cached. */
    public String getSdPath() {
        return YmtPluginApp.getInstance().getCacheDir().getPath();
    }

    public android.os.Handler getHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }

    public String getCurrentStagPage() {
        return YmtPluginApp.getInstance().getCurrentStagPage();
    }

    /** The name of the screen in front. */
    public String getCurrentPageName() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity.getClass().getSimpleName() : "";
    }

    public static android.content.Context getContext() {
        return YmtPluginApp.getInstance();
    }
}
