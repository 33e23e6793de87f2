/*
 * Subscribes a fragment to three keyed streams on the shared RxEvents bus and collects the
 * subscriptions in one UnBinder, so the caller can release them together. Each stream is observed
 * on Schedulers.immediate(), so its handler runs on the thread that posted the event. Each
 * stream's listener class calls one matching fragment method.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import rx.schedulers.Schedulers;

public final class BusinessCircleFragment$$EventBinder implements IEventBinder<BusinessCircleFragment> {
    public UnBinder binding(BusinessCircleFragment target) {
        return bindFragment(target);
    }

    public UnBinder bindFragment(BusinessCircleFragment f) {
        // Each listener added here holds the fragment, so the fragment stays reachable through
        // these subscriptions until they are released via the returned UnBinder.
        UnBinder binder = new UnBinder();
        binder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"jump_dynamic_channel"}).observeOn(Schedulers.immediate()).subscribe(new BusinessCircleFragment$$EventBinder$1(this, f)));
        binder.add(RxEvents.getInstance().asObservable(Boolean.class, new String[]{"com.cyrotec.app.mass.ymt_main_GET_DYNAMIC_CHANNEL"}).observeOn(Schedulers.immediate()).subscribe(new BusinessCircleFragment$$EventBinder$2(this, f)));
        binder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"com.cyrotec.app.mass.ymt_main_CANCEL_RED"}).observeOn(Schedulers.immediate()).subscribe(new BusinessCircleFragment$$EventBinder$3(this, f)));
        return binder;
    }
}
