/*
 * Receives each Boolean posted under the GET_DYNAMIC_CHANNEL key, using the subscription made by
 * the event binder, and passes it straight to the fragment's getDynamicChannel.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import rx.functions.Action1;

class BusinessCircleFragment$$EventBinder$2 implements Action1<Boolean> {
    final /* synthetic */ BusinessCircleFragment$$EventBinder binder;

    final /* synthetic */ BusinessCircleFragment fragment;

    BusinessCircleFragment$$EventBinder$2(BusinessCircleFragment$$EventBinder binder, BusinessCircleFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean func) {
        onGetDynamicChannel(func);
    }

    public void onGetDynamicChannel(Boolean aBoolean) {
        this.fragment.getDynamicChannel(aBoolean);
    }
}
