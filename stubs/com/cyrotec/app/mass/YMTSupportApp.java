// Stand-in for the loading app's application as the support module names it (the same app as
// BaseYMTApp): the tag of the page in front, which requests carry.
package com.cyrotec.app.mass;

public class YMTSupportApp extends YMTApp {
    private static final YMTSupportApp INSTANCE = new YMTSupportApp();

    public static YMTSupportApp getApp() {
        return INSTANCE;
    }

    public StagProvider getStagProvider() {
        return new StagProvider();
    }

    /** The stat tags of the page in front. */
    public static class StagProvider {
        public String getCurrentAllStag() {
            return com.cyrotec.app.internet.StagManager.getCurrentStag();
        }
    }

    public String getRequestTag() {
        return getCurrentStagPage();
    }
}
