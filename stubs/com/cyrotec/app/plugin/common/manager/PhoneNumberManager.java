// Stand-in for the loading app's phone-binding and sign-in checks (sign-in is not rebuilt): no page
// is intercepted; the signed-in user's phone number is the system property ymt.phone (none where
// unset), and a user is signed in where ymt.uid is set.
package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cyrotec.app.mass.manager.UserInfoManager;

public class PhoneNumberManager {
    private static final PhoneNumberManager INSTANCE = new PhoneNumberManager();

    public static PhoneNumberManager getInstance() {
        return INSTANCE;
    }

    /** Refreshes the bound phone's state; the stand-in's user has nothing to refresh. */
    public void init() {
    }

    /** Opens the loading app's sign-in; its result comes back as request 1215. */
    public void goLogin(String source, android.content.Context context, boolean loggedIn) {
        PluginWorkHelper.jumpForResult("login?source=" + source, 1215);
    }

    public boolean hasPhoneNumberVerified() {
        return hasPhoneNumber();
    }

    /** Opens the loading app's SMS verification; its result comes back as request 1215. */
    public void goes2SmsVerification(String source, android.app.Activity activity) {
        PluginWorkHelper.jumpForResult("sms_verification?source=" + source, 1215);
    }

    /** True where the page is stopped to bind a phone first. */
    public boolean interceptUnbound(String message, String pageTag) {
        return false;
    }

    public String getPhoneNumber() {
        return System.getProperty("ymt.phone", "");
    }

    public boolean hasPhoneNumber() {
        return !getPhoneNumber().isEmpty();
    }

    /** Opens the loading app's page that binds a phone number. */
    public void requestPhoneNumber(String message, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("ymtpage://com.cyrotec.app.mass/bind_phone")));
    }

    public boolean isLogin() {
        return UserInfoManager.getInstance().getUid() != 0;
    }

    /** Where nobody is signed in, opens the loading app's sign-in page for a result. */
    public void checkLogin(String source, Activity activity) {
        if (!isLogin()) {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("ymtpage://com.cyrotec.app.mass/login?source=" + source)), 0);
        }
    }

    /** A phone is bound and verified where the setting ymt.phone holds one. */
    public boolean isPhoneBound() {
        return hasPhoneNumber();
    }

    public boolean isPhoneVerified() {
        return hasPhoneNumber();
    }
}
