/*
 * Action1 subscriber that hands each String event to
 * BusinessAuthActivity.onSubmitAuthWithNotLegal; BusinessAuthActivity$$EventBinder subscribes it
 * to the "submit_auth_width_not_legal" tag.
 */
package com.cyrotec.app.mass.user_auth.activity;

import rx.functions.Action1;

// Binder for submitting Auth with not legal person
 class BusinessAuthActivity$$EventBinder$5 implements Action1<String> {
    final BusinessAuthActivity$$EventBinder binder;
    final BusinessAuthActivity activity;

    BusinessAuthActivity$$EventBinder$5(BusinessAuthActivity$$EventBinder binder, BusinessAuthActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }


    @Override
    public void call(java.lang.String point) {
        // The value is passed on unchanged; the activity ignores it and sends the presenter an
        // action spelled the same as the tag.
        onSubmitAuthWithNotLegalEvent(point);
    }

     public void onSubmitAuthWithNotLegalEvent(java.lang.String point) {
        activity.onSubmitAuthWithNotLegal(point);
    }
}
