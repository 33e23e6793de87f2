/*
 * Bridges an RxJava Action1 callback to the activity. call casts each emitted value to
 * UserInfoApi.GetUserIdentifyResponse and passes it, with the activity captured at create, to
 * access$000. A value of any other type fails with ClassCastException.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

import rx.functions.Action1;

final class EditMyProfileNewActivity$$Lambda$9 implements Action1 {

    private final EditMyProfileNewActivity activity;

    private EditMyProfileNewActivity$$Lambda$9(EditMyProfileNewActivity editMyProfileNewActivity) {
        this.activity = editMyProfileNewActivity;
    }

    public static Action1 create(EditMyProfileNewActivity editMyProfileNewActivity) {
        return new EditMyProfileNewActivity$$Lambda$9(editMyProfileNewActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        EditMyProfileNewActivity.access$000(this.activity, (UserInfoApi.GetUserIdentifyResponse) obj);
    }
}
