/*
 * Action1 holding one UserCardActivity; each emitted value is cast to Void and passed with the
 * activity to lambda$requestHttpData$4.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

final class UserCardActivity$$Lambda$2 implements Action1 {
    private final UserCardActivity arg$1;

    private UserCardActivity$$Lambda$2(UserCardActivity userCardActivity) {
        this.arg$1 = userCardActivity;
    }

    public static Action1 lambdaFactory$(UserCardActivity userCardActivity) {
        return new UserCardActivity$$Lambda$2(userCardActivity);
    }

    @Override
    public void call(Object obj) {
        // Only null passes the Void cast; any other emitted object throws ClassCastException.
        UserCardActivity.lambda$requestHttpData$4(this.arg$1, (Void) obj);
    }
}
