// Stand-in for the loading app's network helper: 0 without a connected network, 1 on Wi-Fi, 2 otherwise.
package com.cyrotec.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    public static int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static boolean isWifi() {
        return getNetworkType(com.cyrotec.app.plugin.common.YmtPluginApp.getInstance()) == 1;
    }

    public static int getNetType(Context context) {
        return getNetworkType(context);
    }
}
