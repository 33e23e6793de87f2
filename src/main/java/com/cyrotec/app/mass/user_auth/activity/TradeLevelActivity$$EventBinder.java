/*
 * Subscribes a TradeLevelActivity to String events tagged change_category on the RxEvents bus and
 * returns an UnBinder holding that subscription, so the caller can release it later; binding only
 * delegates to bindEvents.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.rxbus.RxEvents;

public final class TradeLevelActivity$$EventBinder implements com.cyrotec.app.rxbus.IEventBinder<TradeLevelActivity> {

    public com.cyrotec.app.rxbus.UnBinder binding(final TradeLevelActivity targetCast) {
      return bindEvents(targetCast);
    }

    public com.cyrotec.app.rxbus.UnBinder bindEvents(final TradeLevelActivity activity) {
        final TradeLevelActivity$$EventBinder binder = this;
        final com.cyrotec.app.rxbus.UnBinder unBinder = new com.cyrotec.app.rxbus.UnBinder();

        // Schedulers.immediate runs the action on the thread that emits the event. This literal
        // tag must stay equal to CHANGE_CATEGORY_TAG.
        unBinder.add(RxEvents.getInstance().
        <java.lang.String>asObservable(java.lang.String.class, new String[]{"change_category"}).
        observeOn(rx.schedulers.Schedulers.immediate()).
        subscribe(
        new TradeLevelActivity$$EventBinder$ChangeCategoryAction(binder, activity)
        ));

      return unBinder;
    }

}
