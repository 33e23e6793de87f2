// Stand-in for the loading app's signed-in user (sign-in is not rebuilt): the user id is the
// system property ymt.uid (0, nobody, where unset).
package com.cyrotec.app.mass.manager;

public class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public long getUid() {
        return Long.getLong("ymt.uid", 0L);
    }
}
