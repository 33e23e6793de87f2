/*
 * TitleBar scroll-mode listener holding one UserCardActivity; each reported mode int is passed
 * unchanged to that activity's handleScrollMode.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.plugin.common.view.TitleBar;

final class UserCardActivity$$Lambda$23 implements TitleBar.ScrollModeChangedListener {
    private final UserCardActivity arg$1;

    private UserCardActivity$$Lambda$23(UserCardActivity userCardActivity) {
        this.arg$1 = userCardActivity;
    }

    public static TitleBar.ScrollModeChangedListener lambdaFactory$(UserCardActivity userCardActivity) {
        return new UserCardActivity$$Lambda$23(userCardActivity);
    }

    public void onScrollModeChanged(int i) {
        // No range check happens here, so any int the TitleBar reports reaches handleScrollMode as
        // is.
        this.arg$1.handleScrollMode(i);
    }
}
