/*
 * Subscriber for the "start_do_pay_with_tcoin_callback" bus tag: call passes each posted Boolean
 * through dispatchPayResult to the fragment's onPayResult, which reloads the first page when the
 * value is true.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import rx.functions.Action1;

class DynamicListNewFragment$$EventBinder$1 implements Action1<Boolean> {
    final DynamicListNewFragment$$EventBinder binder;
    final DynamicListNewFragment fragment;

    public void call(Boolean isSuccess) {
        dispatchPayResult(isSuccess);
    }

    DynamicListNewFragment$$EventBinder$1(DynamicListNewFragment$$EventBinder binder, DynamicListNewFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void dispatchPayResult(Boolean bool) {
        this.fragment.onPayResult(bool);
    }
}
