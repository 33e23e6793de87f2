// Stand-in for the loading app's woven thread monitor: it records nothing.
package com.cyrotec.app.tools.classmodifier;

public class ThreadMonitor {
    public static void preRunAction(String where, String kind) {
    }
}
