/*
 * Action1 subscriber that hands each String event to BusinessAuthActivity.onLegalPersonAuth;
 * BusinessAuthActivity$$EventBinder subscribes it to the "legal_persion_auth" tag.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

// Binder for legal person Auth
 class BusinessAuthActivity$$EventBinder$2 implements Action1<String> {
    final BusinessAuthActivity$$EventBinder binder;
    final BusinessAuthActivity activity;

    BusinessAuthActivity$$EventBinder$2(BusinessAuthActivity$$EventBinder binder, BusinessAuthActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }


    @Override
    public void call(java.lang.String point) {
        // The value is passed on unchanged; the activity ignores it and sends the presenter
        // "start_auth_step2a".
        onLegalPersonAuthEvent(point);
    }

     public void onLegalPersonAuthEvent(java.lang.String point) {
        activity.onLegalPersonAuth(point);
    }
}
