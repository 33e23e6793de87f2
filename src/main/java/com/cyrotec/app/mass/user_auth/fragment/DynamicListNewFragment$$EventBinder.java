/*
 * Subscribes one fragment to three bus tags and returns a single UnBinder holding all three
 * subscriptions, so onDestroy can drop them together. Booleans on the pay-callback tag go to
 * onPayResult, and Strings on the add and remove recommend tags go to addRecommendUser and
 * removeRecommendUser.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import rx.schedulers.Schedulers;

public final class DynamicListNewFragment$$EventBinder implements IEventBinder<DynamicListNewFragment> {
    public UnBinder binding(DynamicListNewFragment target) {
        return bindEvents(target);
    }

    public UnBinder bindEvents(DynamicListNewFragment dynamicListNewFragment) {
        UnBinder unBinder = new UnBinder();
        // Schedulers.immediate() delivers on the thread that emits, with no switch to the main
        // thread.
        unBinder.add(RxEvents.getInstance().asObservable(Boolean.class, new String[]{"start_do_pay_with_tcoin_callback"}).observeOn(Schedulers.immediate()).subscribe(new DynamicListNewFragment$$EventBinder$1(this, dynamicListNewFragment)));
        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"add_recommend_user"}).observeOn(Schedulers.immediate()).subscribe(new DynamicListNewFragment$$EventBinder$2(this, dynamicListNewFragment)));
        unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"remove_recommend_user"}).observeOn(Schedulers.immediate()).subscribe(new DynamicListNewFragment$$EventBinder$3(this, dynamicListNewFragment)));
        return unBinder;
    }
}
