/*
 * Relays the channel flag from the cancel-red topic to the activity's cancelChannelRed through a
 * weak reference, so the event is dropped once the activity is gone. call casts the payload, so
 * the topic must carry Strings.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class HeadLineActivity$$EventBinder$3 implements Action1 {
    final HeadLineActivity$$EventBinder binder;
    final WeakReference activityRef;

    HeadLineActivity$$EventBinder$3(HeadLineActivity$$EventBinder binder, final WeakReference reference) {
        this.binder = binder;
        activityRef = reference;
    }

    @Override
    public void call(final Object o) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$$EventBinder$3", "rx");
        this.dispatchCancelRed((String) o);
    }

    public void dispatchCancelRed(final String s) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$$EventBinder$3", "rx");
        if (activityRef.get() != null) {
            ((HeadLineActivity) activityRef.get()).cancelChannelRed(s);
        }
    }
}
