/*
 * Receives Boolean events from the "start_do_pay_with_tcoin_callback" subscription made in
 * DynamicDBCacheFragment$$EventBinder and passes each one to the fragment's onPayCallback. It
 * holds the fragment only through a weak reference, so the subscription cannot keep a discarded
 * fragment alive.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class DynamicDBCacheFragment$$EventBinder$1 implements Action1<Boolean> {
  final DynamicDBCacheFragment$$EventBinder eventBinder;
  final WeakReference fragmentRef;

  DynamicDBCacheFragment$$EventBinder$1(DynamicDBCacheFragment$$EventBinder eventBinder, WeakReference weakReference) {
    this.eventBinder = eventBinder;
    fragmentRef = weakReference;
  }

  public void call(Boolean value) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$$EventBinder$1", "rx");
    onPayCallbackEvent(value);
  }

  public void onPayCallbackEvent(Boolean isSuccess) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$$EventBinder$1", "rx");
    // If the fragment has already been collected, the event is silently dropped.
    if (((DynamicDBCacheFragment) fragmentRef.get()) != null) {
      ((DynamicDBCacheFragment) fragmentRef.get()).onPayCallback(isSuccess);
    }
  }
}
