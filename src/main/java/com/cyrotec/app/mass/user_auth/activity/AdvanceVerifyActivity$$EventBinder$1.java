/*
 * Takes each Integer value from the bus subscription that AdvanceVerifyActivity$$EventBinder opens
 * for the "onIsSetPswResult" tag and hands it, unchanged, to the activity's onIsSetPswResult
 * handler.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

class AdvanceVerifyActivity$$EventBinder$1 implements Action1<Integer> {

    final AdvanceVerifyActivity$$EventBinder binder;
    final AdvanceVerifyActivity activity;

    AdvanceVerifyActivity$$EventBinder$1(AdvanceVerifyActivity$$EventBinder binder, AdvanceVerifyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void call(Integer o) {
        this.forwardPswResult(o);
    }

    public void forwardPswResult(Integer pswResult) {
        this.activity.onIsSetPswResult(pswResult);
    }
}
