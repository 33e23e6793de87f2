/*
 * Action1 subscriber that hands each String event it receives to BusinessAuthActivity.onStartAuth;
 * BusinessAuthActivity$$EventBinder subscribes it to the "start_auth" tag.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

// Binder for begin Auth
 class BusinessAuthActivity$$EventBinder$1 implements Action1<String> {
    final BusinessAuthActivity$$EventBinder binder;
    final BusinessAuthActivity activity;

    BusinessAuthActivity$$EventBinder$1(BusinessAuthActivity$$EventBinder binder, BusinessAuthActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }


    @Override
    public void call(java.lang.String point) {
        // The event value is passed on unchanged, though onStartAuth ignores it.
        onStartAuthEvent(point);
    }

     public void onStartAuthEvent(java.lang.String point) {
        activity.onStartAuth(point);
    }
}
