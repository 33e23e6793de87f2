/*
 * Action1 that passes each emitted UserCardInfoResponse straight to buildEntities on the
 * UserCardActivity captured by lambdaFactory$, so that method runs once per emission.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

import rx.functions.Action1;

final class UserCardActivity$$Lambda$12 implements Action1 {
    private final UserCardActivity arg$1;

    private UserCardActivity$$Lambda$12(UserCardActivity userCardActivity) {
        this.arg$1 = userCardActivity;
    }

    public static Action1 lambdaFactory$(UserCardActivity userCardActivity) {
        return new UserCardActivity$$Lambda$12(userCardActivity);
    }

    @Override
    public void call(Object obj) {
        // An emitted object that is not a UserCardInfoResponse throws ClassCastException here.
        this.arg$1.buildEntities((UserInfoApi.UserCardInfoResponse) obj);
    }
}
