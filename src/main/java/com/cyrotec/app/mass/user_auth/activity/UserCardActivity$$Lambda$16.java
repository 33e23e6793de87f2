/*
 * Func1 that maps each emitted UserCardInfoResponse to whatever lambda$attachView$10 returns for
 * the captured UserCardActivity, and that value becomes the operator's output.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

import rx.functions.Func1;

final class UserCardActivity$$Lambda$16 implements Func1 {
    private final UserCardActivity arg$1;

    private UserCardActivity$$Lambda$16(UserCardActivity userCardActivity) {
        this.arg$1 = userCardActivity;
    }

    public static Func1 lambdaFactory$(UserCardActivity userCardActivity) {
        return new UserCardActivity$$Lambda$16(userCardActivity);
    }

    @Override
    public Object call(Object obj) {
        // The result is returned as a plain Object, so the operator using this Func1 must expect
        // the type lambda$attachView$10 produces.
        return UserCardActivity.lambda$attachView$10(this.arg$1, (UserInfoApi.UserCardInfoResponse) obj);
    }
}
