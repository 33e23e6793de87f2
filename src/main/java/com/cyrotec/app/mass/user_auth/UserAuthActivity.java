package com.cyrotec.app.mass.user_auth;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.WindowInsets;

import com.cyrotec.app.plugin.common.YmtPluginActivity;

/**
 * Base of the plug-in's screens: builds their intents, and once the layout is set, looks up their
 * views through the initViews hook and loads their data through the makeData hook.
 */
public class UserAuthActivity extends YmtPluginActivity {
    /** The identity type id that the user info page returns. */
    public static final String EXTRA_TYPE_ID = "type_id";
    /** Channel source names of the circle feed that the lists treat apart. */
    public static final String FRIEND_CHANNEL = "friend";
    public static final String TAG_FIND_DYNAMIC = "find_dynamic";
    public static final String TAG_HOT_DYNAMIC = "hot_dynamic";
    public static final String SOURCE_MY_FOCUS = "my_focus";
    /** The closing animation a page asks for (the card preview asks for 2). */
    public int finish_anim;

    public static Intent createIntent(Class<?> activityClass) {
        return new Intent(UserAuthApp.getApp(), activityClass);
    }

    public static Intent newIntent(Class<?> activityClass) {
        return createIntent(activityClass);
    }

    public Context getPageContext() {
        return this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
        makeData();
    }

    /**
     * Finds and fills the views of the layout just set; screens that look up views override it.
     */
    protected void initViews() {
    }

    /**
     * Loads what the screen shows; screens that request their data override it.
     */
    protected void makeData() {
    }

    /**
     * True on a phone with a display cutout, where full-screen video keeps the system bars shown.
     */
    public boolean isStrangePhone() {
        WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets != null && insets.getDisplayCutout() != null;
    }
}
