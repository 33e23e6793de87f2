/*
 * Receives each String posted under the jump_dynamic_channel key, using the subscription made by
 * the event binder, and passes the value straight to the fragment's goToChannel.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import rx.functions.Action1;

class BusinessCircleFragment$$EventBinder$1 implements Action1<String> {
    final /* synthetic */ BusinessCircleFragment$$EventBinder binder;

    final /* synthetic */ BusinessCircleFragment fragment;

    BusinessCircleFragment$$EventBinder$1(BusinessCircleFragment$$EventBinder binder, BusinessCircleFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void call(String func) {
        onJumpDynamicChannel(func);
    }

    public void onJumpDynamicChannel(String s) {
        this.fragment.goToChannel(s);
    }
}
