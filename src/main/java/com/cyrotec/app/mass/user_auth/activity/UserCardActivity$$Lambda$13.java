/*
 * Action1 holding one UserCardActivity; each emitted object is cast to
 * UserInfoApi.UserCardInfoResponse and passed with the activity to lambda$attachView$7.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

import rx.functions.Action1;

final class UserCardActivity$$Lambda$13 implements Action1 {
    private final UserCardActivity arg$1;

    private UserCardActivity$$Lambda$13(UserCardActivity userCardActivity) {
        this.arg$1 = userCardActivity;
    }

    public static Action1 lambdaFactory$(UserCardActivity userCardActivity) {
        return new UserCardActivity$$Lambda$13(userCardActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast runs first, so a wrong emitted type fails with ClassCastException and
        // lambda$attachView$7 is never entered.
        UserCardActivity.lambda$attachView$7(this.arg$1, (UserInfoApi.UserCardInfoResponse) obj);
    }
}
