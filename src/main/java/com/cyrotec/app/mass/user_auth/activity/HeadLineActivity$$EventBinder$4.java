/*
 * Relays the count from the action_set_unread_num topic to the activity's setUnreadNum through a
 * weak reference, so the event is dropped once the activity is gone. call casts the payload, so
 * the topic must carry Integers.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class HeadLineActivity$$EventBinder$4 implements Action1 {
    final HeadLineActivity$$EventBinder binder;
    final WeakReference activityRef;

    HeadLineActivity$$EventBinder$4(HeadLineActivity$$EventBinder binder, final WeakReference reference) {
        this.binder = binder;
        activityRef = reference;
    }

    @Override
    public void call(final Object o) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$$EventBinder$4", "rx");
        this.dispatchUnreadNum((Integer) o);
    }

    public void dispatchUnreadNum(final Integer n) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$$EventBinder$4", "rx");
        if (activityRef.get() != null) {
            ((HeadLineActivity) activityRef.get()).setUnreadNum(n);
        }
    }
}
