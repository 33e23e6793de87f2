// Stand-in for the loading app's phone-binding check (sign-in is not rebuilt): the signed-in user
// of the stand-in always has a bound phone, so no page is intercepted.
package com.cyrotec.app.plugin.common.manager;

public class PhoneNumberManager {
    private static final PhoneNumberManager INSTANCE = new PhoneNumberManager();

    public static PhoneNumberManager getInstance() {
        return INSTANCE;
    }

    /** True where the page is stopped to bind a phone first. */
    public boolean interceptUnbound(String message, String pageTag) {
        return false;
    }
}
