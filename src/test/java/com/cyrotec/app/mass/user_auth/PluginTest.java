package com.cyrotec.app.mass.user_auth;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cyrotec.app.dynamicload.entity.PluginPackage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.After;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the plug-in as the loading app does, with the server stand-in answering from a folder the
 * test fills.
 */
public abstract class PluginTest {
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private final Set<Activity> opened = new LinkedHashSet<>();

    @Before
    public void startPlugin() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
                opened.add(activity);
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
                opened.remove(activity);
            }
        });
        System.setProperty("ymt.api.dir", answers.getRoot().getPath());
        System.setProperty("ymt.uid", "42");
        System.clearProperty("ymt.phone");
        new PluginActionRouter().initApplication(new PluginPackage(UserAuthApp.PACKAGE_NAME, RuntimeEnvironment.getApplication()));
    }

    /** Screens left open end here, so that they stop listening to the bus that the next test uses. */
    @After
    public void closeScreens() {
        for (Activity activity : new ArrayList<>(opened)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    /** The server stand-in's answer to path. */
    protected void answer(String path, String json) throws Exception {
        File file = new File(answers.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The loading app's BANK_BIN_API setting (the fast real-name flow). */
    protected static void setFastRealNameFlow(boolean on) {
        RuntimeEnvironment.getApplication().getSharedPreferences("ymt_app", Context.MODE_PRIVATE).edit().putBoolean("BANK_BIN_API", on).commit();
    }

    /** Every request the server stand-in was sent so far, with its body, one a line. */
    protected static String sent() {
        ShadowLooper.idleMainLooper();
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StubServer")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    protected static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1});
        return file;
    }
}
