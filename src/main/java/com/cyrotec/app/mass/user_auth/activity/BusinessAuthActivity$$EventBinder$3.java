/*
 * Action1 subscriber that hands each String event to BusinessAuthActivity.onNotLegalPersonAuth;
 * BusinessAuthActivity$$EventBinder subscribes it to the "not_legal_persion_auth" tag.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

// Binder for not legal person Auth
 class BusinessAuthActivity$$EventBinder$3 implements Action1<String> {
    final BusinessAuthActivity$$EventBinder binder;
    final BusinessAuthActivity activity;

    BusinessAuthActivity$$EventBinder$3(BusinessAuthActivity$$EventBinder binder, BusinessAuthActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }


    @Override
    public void call(java.lang.String point) {
        // The value is passed on unchanged; the activity ignores it and sends the presenter
        // "start_auth_step2b".
        onNotLegalPersonAuthEvent(point);
    }

     public void onNotLegalPersonAuthEvent(java.lang.String point) {
        activity.onNotLegalPersonAuth(point);
    }
}
