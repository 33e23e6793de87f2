// Stand-in for the loading app's share bookkeeping: whether the user has opened the share page, as
// the plug-in preference "has_opened_my_share" records it.
package com.cyrotec.app.plugin.common.manager;

import android.content.Context;

import com.cyrotec.app.plugin.common.YmtPluginApp;

public class UserShareManager {
    private static final UserShareManager INSTANCE = new UserShareManager();

    public static UserShareManager getInstance() {
        return INSTANCE;
    }

    public boolean hasOpenedMyShare() {
        return "1".equals(YmtPluginApp.getInstance().getSharedPreferences("ymt_plugin", Context.MODE_PRIVATE).getString("has_opened_my_share", ""));
    }
}
