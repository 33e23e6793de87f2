/*
 * Relays each item posted under the action_init_publish_button topic to the activity's
 * initPublishButton. The activity is held only through the shared weak reference, so an event that
 * arrives after the activity has been collected is dropped. call casts the raw item, so the topic
 * must carry PublishActionEntity payloads.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class HeadLineActivity$$EventBinder$1 implements Action1 {
    final HeadLineActivity$$EventBinder binder;
    final WeakReference activityRef;

    HeadLineActivity$$EventBinder$1(HeadLineActivity$$EventBinder binder, final WeakReference reference) {
        this.binder = binder;
        activityRef = reference;
    }

    @Override
    public void call(final Object o) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$$EventBinder$1", "rx");
        this.dispatchPublishButton((PublishActionEntity) o);
    }

    public void dispatchPublishButton(final PublishActionEntity publishActionEntity) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$$EventBinder$1", "rx");
        if (activityRef.get() != null) {
            ((HeadLineActivity) activityRef.get()).initPublishButton(publishActionEntity);
        }
    }
}
