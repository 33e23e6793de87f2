/*
 * Relays each item posted under the action_init_hot_spot topic to the activity's initHotSpot. The
 * activity is reached only through a weak reference, so nothing happens once it has been
 * collected. call casts the raw item to PublishActionEntity, so the topic must carry that type.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class HeadLineActivity$$EventBinder$2 implements Action1 {
    final HeadLineActivity$$EventBinder binder;
    final WeakReference activityRef;

    HeadLineActivity$$EventBinder$2(HeadLineActivity$$EventBinder binder, final WeakReference reference) {
        this.binder = binder;
        activityRef = reference;
    }

    @Override
    public void call(final Object o) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$$EventBinder$2", "rx");
        this.dispatchHotSpot((PublishActionEntity) o);
    }

    public void dispatchHotSpot(final PublishActionEntity publishActionEntity) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$$EventBinder$2", "rx");
        if (activityRef.get() != null) {
            ((HeadLineActivity) activityRef.get()).initHotSpot(publishActionEntity);
        }
    }
}
