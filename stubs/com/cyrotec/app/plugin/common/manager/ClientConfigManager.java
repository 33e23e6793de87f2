// Stand-in for the loading app's client configuration: the service hotline is the system property ymt.tel.
package com.cyrotec.app.plugin.common.manager;

public class ClientConfigManager {
    public static String getYMT_TEL() {
        return System.getProperty("ymt.tel", "");
    }
}
