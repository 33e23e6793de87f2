/*
 * Checks that PluginActionRouter.initApplication makes the package's application the shared app of
 * both UserAuthApp and YmtPluginApp, with working shared preferences, and that a null application
 * or one that is not a UserAuthApp leaves UserAuthApp.getApp() null without throwing.
 */
package com.cyrotec.app.mass.user_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.cyrotec.app.dynamicload.entity.PluginPackage;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginActionRouterTest {
    @Test
    public void startMakesThePluginsAppTheSharedOneWithItsPreferences() {
        UserAuthApp app = (UserAuthApp) RuntimeEnvironment.getApplication();
        // The static instance is cleared first, so the assertions see what this call set rather
        // than an earlier test's app.
        UserAuthApp.instance = null;

        new PluginActionRouter().initApplication(new PluginPackage(UserAuthApp.PACKAGE_NAME, app));

        assertSame(app, UserAuthApp.getApp());
        assertSame(app, YmtPluginApp.getInstance());
        UserAuthPrefrences.getSharedInstance().setUnreadCommentMsgNum(3);
        // The count comes back through an observable; toBlocking().first() waits for its first
        // value, which must be the 3 just stored.
        assertEquals(3, (int) UserAuthPrefrences.getSharedInstance().getUnreadCommentMsgNum().toBlocking().first());
    }

    @Test
    public void aMissingOrForeignApplicationIsTracedAndStartGoesOn() {
        UserAuthApp.instance = null;
        new PluginActionRouter().initApplication(new PluginPackage(UserAuthApp.PACKAGE_NAME, null));
        assertNull(UserAuthApp.getApp());

        // A plain Application is not a UserAuthApp, so it is not taken as the shared app either.
        new PluginActionRouter().initApplication(new PluginPackage(UserAuthApp.PACKAGE_NAME, new Application()));
        assertNull(UserAuthApp.getApp());
    }
}
