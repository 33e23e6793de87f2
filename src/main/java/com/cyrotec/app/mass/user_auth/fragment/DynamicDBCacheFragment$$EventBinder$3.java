/*
 * Receives String events from the "add_recommend_user" subscription made in
 * DynamicDBCacheFragment$$EventBinder and passes each tag to the fragment's onFollowAdded. It
 * holds the fragment only through a weak reference, so the subscription cannot keep a discarded
 * fragment alive.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class DynamicDBCacheFragment$$EventBinder$3 implements Action1<String> {
  final DynamicDBCacheFragment$$EventBinder eventBinder;
  final WeakReference fragmentRef;

  DynamicDBCacheFragment$$EventBinder$3(DynamicDBCacheFragment$$EventBinder eventBinder, WeakReference weakReference) {
    this.eventBinder = eventBinder;
    fragmentRef = weakReference;
  }

  public void call(String value) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$$EventBinder$3", "rx");
    onAddRecommendEvent(value);
  }

  public void onAddRecommendEvent(String tag) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$$EventBinder$3", "rx");
    // If the fragment has already been collected, the event is silently dropped.
    if (((DynamicDBCacheFragment) fragmentRef.get()) != null) {
      ((DynamicDBCacheFragment) fragmentRef.get()).onFollowAdded(tag);
    }
  }
}
