/*
 * Action1 that binds a UserCardActivity and one ShopInfoResponse at creation, then for each
 * emitted Integer calls onSupplyCountSelected with that same response and the emitted count.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

import rx.functions.Action1;

final class UserCardActivity$$Lambda$20 implements Action1 {
    private final UserCardActivity arg$1;
    /**
     * The response is fixed per listener, so a separate instance is needed for each shop response.
     */
    private final UserInfoApi.ShopInfoResponse arg$2;

    private UserCardActivity$$Lambda$20(UserCardActivity userCardActivity, UserInfoApi.ShopInfoResponse shopInfoResponse) {
        this.arg$1 = userCardActivity;
        this.arg$2 = shopInfoResponse;
    }

    public static Action1 lambdaFactory$(UserCardActivity userCardActivity, UserInfoApi.ShopInfoResponse shopInfoResponse) {
        return new UserCardActivity$$Lambda$20(userCardActivity, shopInfoResponse);
    }

    @Override
    public void call(Object obj) {
        // A null emission is passed on as null; a non-Integer throws ClassCastException.
        this.arg$1.onSupplyCountSelected(this.arg$2, (Integer) obj);
    }
}
