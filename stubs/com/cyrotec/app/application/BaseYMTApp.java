// Stand-in for the loading app's main application: what the plug-in asks of it.
package com.cyrotec.app.application;

import com.cyrotec.app.mass.manager.UserInfoManager;

public class BaseYMTApp {
    private static final BaseYMTApp INSTANCE = new BaseYMTApp();

    public static BaseYMTApp getApp() {
        return INSTANCE;
    }

    public UserInfoManager getUserInfo() {
        return UserInfoManager.getInstance();
    }
}
