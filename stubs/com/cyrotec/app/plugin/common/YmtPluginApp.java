// Stand-in for the loading app's plug-in application base (not the real framework class): the
// shared app, its preferences and the screen in front.
package com.cyrotec.app.plugin.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class YmtPluginApp extends Application {
    private static YmtPluginApp instance;
    private Activity currentActivity;

    public static YmtPluginApp getInstance() {
        return instance;
    }

    private static Handler handler;

    /** The loading app's handler on the main thread. */
    public static Handler getHanler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void setInstance(YmtPluginApp app) {
        instance = app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        YmtPluginPrefrences.sPreferences = getSharedPreferences("ymt_plugin", Context.MODE_PRIVATE);
        // the loading app sets up the shared image loader at its start
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                currentActivity = activity;
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /** The screen in front, or the app where there is none. */
    public android.content.Context getCurrentContext() {
        return currentActivity != null ? currentActivity : this;
    }

    /** The stat page of the screen in front, sent with each request: its class name. */
    public String getCurrentStagPage() {
        return getCurrentPage();
    }

    public String getCurrentPage() {
        return currentActivity == null ? "" : currentActivity.getClass().getSimpleName();
    }

    /** The prefix of the plug-in's statistics values; the stand-in's statistics only log, with none. */
    public String getStatPrefix() {
        return "";
    }

    /** The page the user came from, for statistics. */
    public String getFrom() {
        return getCurrentPage();
    }

    /** Refreshes the client configuration; the stand-in's configuration is fixed (ClientConfigManager). */
    public void getClientConfig() {
    }

    public AppPrefs getAppPrefs() {
        return new AppPrefs(getSharedPreferences("ymt_app", Context.MODE_PRIVATE));
    }

    public UserAccount getUserAccount() {
        return new UserAccount();
    }

    /** The signed-in user's account. */
    public static class UserAccount {
        public String getPhone() {
            return com.cyrotec.app.plugin.common.manager.PhoneNumberManager.getInstance().getPhoneNumber();
        }
    }

    public LayoutInflater getLayouInflater() {
        return LayoutInflater.from(this);
    }

    /** The loading app's own settings (e.g. BANK_BIN_API, the fast real-name flow). */
    public static class AppPrefs {
        private final SharedPreferences preferences;

        AppPrefs(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public SharedPreferences getPreferences() {
            return preferences;
        }
    }
}
