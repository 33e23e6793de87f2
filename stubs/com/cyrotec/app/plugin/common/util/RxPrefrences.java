// Stand-in for the loading app's rx preferences: a named SharedPreferences store of the plug-in's
// application, read as Observables.
package com.cyrotec.app.plugin.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrotec.app.plugin.common.YmtPluginApp;

import rx.Observable;

public class RxPrefrences {
    private final SharedPreferences preferences;

    private RxPrefrences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static RxPrefrences create(String name) {
        return new RxPrefrences(YmtPluginApp.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** The app's default preferences. */
    public static RxPrefrences create(Context context) {
        return new RxPrefrences(android.preference.PreferenceManager.getDefaultSharedPreferences(context));
    }

    public SharedPreferences sharedPreferences() {
        return preferences;
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public Observable<String> getString(String key) {
        return getString(key, null);
    }

    public Observable<String> getString(String key, String defaultValue) {
        return Observable.fromCallable(() -> preferences.getString(key, defaultValue));
    }

    public Observable<Integer> getInt(String key, int defaultValue) {
        return Observable.fromCallable(() -> preferences.getInt(key, defaultValue));
    }
}
