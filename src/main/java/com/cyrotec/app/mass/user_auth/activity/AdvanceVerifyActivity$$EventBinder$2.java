/*
 * Takes each Integer value from the bus subscription that AdvanceVerifyActivity$$EventBinder opens
 * for the "onGetReceivingBankCountResult" tag and hands it, unchanged, to the activity's
 * ongetCountResult handler.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

class AdvanceVerifyActivity$$EventBinder$2 implements Action1<Integer> {
    final AdvanceVerifyActivity activity;
    final AdvanceVerifyActivity$$EventBinder binder;

    AdvanceVerifyActivity$$EventBinder$2(AdvanceVerifyActivity$$EventBinder binder, AdvanceVerifyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void call(Integer o) {
        this.forwardCountResult(o);
    }

    public void forwardCountResult(Integer countResult) {
        this.activity.ongetCountResult(countResult);
    }
}
