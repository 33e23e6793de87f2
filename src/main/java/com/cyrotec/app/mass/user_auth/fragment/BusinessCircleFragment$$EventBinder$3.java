/*
 * Receives each String posted under the CANCEL_RED key, using the subscription made by the event
 * binder, and passes it straight to the fragment's cancelChannelRed.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import rx.functions.Action1;

class BusinessCircleFragment$$EventBinder$3 implements Action1<String> {
    final /* synthetic */ BusinessCircleFragment$$EventBinder binder;

    final /* synthetic */ BusinessCircleFragment fragment;

    BusinessCircleFragment$$EventBinder$3(BusinessCircleFragment$$EventBinder binder, BusinessCircleFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void call(String func) {
        onCancelChannelRed(func);
    }

    public void onCancelChannelRed(String s) {
        this.fragment.cancelChannelRed(s);
    }
}
