/*
 * Subscribes a fragment to four bus topics and returns one UnBinder holding all four
 * subscriptions, so onDestroy can release them together. Each topic has its own action class, and
 * each action calls the matching handler on the fragment.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;

import rx.schedulers.Schedulers;

public final class DynamicDBCacheFragment$$EventBinder implements IEventBinder<DynamicDBCacheFragment> {
  public UnBinder binding(DynamicDBCacheFragment target) {
    return bindEvents(target);
  }

  
  public UnBinder bindEvents(DynamicDBCacheFragment dynamicDBCacheFragment) {
    UnBinder unBinder = new UnBinder();
    // All four actions share this one weak reference, so none of them holds the fragment strongly.
    WeakReference weakReference = new WeakReference(dynamicDBCacheFragment);
    // Schedulers.immediate() runs each handler on the thread that posts the event, with no switch
    // to another thread.
    unBinder.add(RxEvents.getInstance().asObservable(Boolean.class, new String[]{"start_do_pay_with_tcoin_callback"}).observeOn(Schedulers.immediate()).subscribe(new DynamicDBCacheFragment$$EventBinder$1(this, weakReference)));
    unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"refresh_dynamic_list"}).observeOn(Schedulers.immediate()).subscribe(new DynamicDBCacheFragment$$EventBinder$2(this, weakReference)));
    unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"add_recommend_user"}).observeOn(Schedulers.immediate()).subscribe(new DynamicDBCacheFragment$$EventBinder$3(this, weakReference)));
    unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"remove_recommend_user"}).observeOn(Schedulers.immediate()).subscribe(new DynamicDBCacheFragment$$EventBinder$4(this, weakReference)));
    return unBinder;
  }
}
