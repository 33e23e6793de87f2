// Stand-in for the loading app's phone verification entry (its SMS page is not rebuilt): opens that
// page by its route.
package com.cyrotec.app.plugin.common.manager;

import android.content.Context;

public class PhoneNumberManagerHelp {
    private static final PhoneNumberManagerHelp INSTANCE = new PhoneNumberManagerHelp();

    public static PhoneNumberManagerHelp getInstance() {
        return INSTANCE;
    }

    /** Opens the SMS verification page; true as the user is sent there. */
    public boolean goes2SmsVerification(String source, Context context, boolean loggedIn) {
        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/sms_verification?source=" + source);
        return true;
    }
}
