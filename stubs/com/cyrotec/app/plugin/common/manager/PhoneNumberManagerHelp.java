// Stand-in for the loading app's phone verification entry (its SMS page is not rebuilt): a user
// without a bound phone is sent to that page by its route.
package com.cyrotec.app.plugin.common.manager;

import android.content.Context;

public class PhoneNumberManagerHelp {
    private static final PhoneNumberManagerHelp INSTANCE = new PhoneNumberManagerHelp();

    public static PhoneNumberManagerHelp getInstance() {
        return INSTANCE;
    }

    public boolean goes2SmsVerification(String source, Context context) {
        return goes2SmsVerification(source, context, false);
    }

    /** True where the user has no bound phone and is sent to verify one. */
    public boolean goes2SmsVerification(String source, Context context, boolean loggedIn) {
        if (PhoneNumberManager.getInstance().hasPhoneNumber()) return false;
        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/sms_verification?source=" + source);
        return true;
    }
}
