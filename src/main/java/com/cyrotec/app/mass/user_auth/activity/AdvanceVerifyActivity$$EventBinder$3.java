/*
 * Takes each Integer value from the bus subscription that AdvanceVerifyActivity$$EventBinder opens
 * for the "showOcrNetworkStatus" tag and hands it, unchanged, to the activity's
 * showOcrNetworkStatus handler.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

class AdvanceVerifyActivity$$EventBinder$3 implements Action1<Integer> {
    final AdvanceVerifyActivity activity;
    final AdvanceVerifyActivity$$EventBinder binder;

    AdvanceVerifyActivity$$EventBinder$3(AdvanceVerifyActivity$$EventBinder binder, AdvanceVerifyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void call(Integer o) {
        this.forwardNetworkStatus(o);
    }

    public void forwardNetworkStatus(Integer status) {
        this.activity.showOcrNetworkStatus(status);
    }
}
