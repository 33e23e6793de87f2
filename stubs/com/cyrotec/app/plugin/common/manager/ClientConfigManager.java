// Stand-in for the loading app's client configuration: the service hotline is the system property ymt.tel.
package com.cyrotec.app.plugin.common.manager;

public class ClientConfigManager {
    /** The page where a user completes the identity information; none configured in the stand-in. */
    public static String getIdentityUrl() {
        return System.getProperty("ymt.identity_url", "");
    }

    /** The complaint page for a user card; none configured, so the code's own default page is used. */
    public static String getUserCardComplainUrl() {
        return System.getProperty("ymt.complain_url", "");
    }

    /** The app icon shared with a link; none configured in the stand-in. */
    public static String getShare_app_icon() {
        return "";
    }

    /** Whether voice search is offered: the system property ymt.voice_switch, off by default. */
    public static boolean getVoiceSwitch() {
        return Boolean.getBoolean("ymt.voice_switch");
    }

    public static String getYMT_TEL() {
        return System.getProperty("ymt.tel", "");
    }
}
