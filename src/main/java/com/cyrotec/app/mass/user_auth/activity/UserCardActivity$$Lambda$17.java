/*
 * Action1 holding one UserCardActivity; each emitted object is cast to
 * UserInfoApi.ShopInfoResponse and passed with the activity to lambda$initSupply$11.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

import rx.functions.Action1;

final class UserCardActivity$$Lambda$17 implements Action1 {
    private final UserCardActivity arg$1;

    private UserCardActivity$$Lambda$17(UserCardActivity userCardActivity) {
        this.arg$1 = userCardActivity;
    }

    public static Action1 lambdaFactory$(UserCardActivity userCardActivity) {
        return new UserCardActivity$$Lambda$17(userCardActivity);
    }

    @Override
    public void call(Object obj) {
        // A null emission passes the cast unchanged; any other type throws ClassCastException.
        UserCardActivity.lambda$initSupply$11(this.arg$1, (UserInfoApi.ShopInfoResponse) obj);
    }
}
