// Stand-in for the loading app's stat-tag manager: the stat tag of the current page, and appending to one.
package com.cyrotec.app.internet;

public class StagManager {
    public static String getCurrentStag() {
        return "";
    }

    /** The page's stat tag joined with an item's. */
    public static String combineStag(String stag, String itemStag) {
        return appendStag(stag, itemStag);
    }

    public static String appendStag(String stag, String more) {
        return stag == null || stag.isEmpty() ? more : stag + "," + more;
    }
}
