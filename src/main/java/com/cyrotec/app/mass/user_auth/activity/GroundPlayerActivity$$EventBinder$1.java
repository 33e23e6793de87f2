/*
 * Relays each String published under the "action_show_comment_ground" tag to
 * GroundPlayerActivity.showComment. It reaches the activity only through the WeakReference that
 * GroundPlayerActivity$$EventBinder hands in.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class GroundPlayerActivity$$EventBinder$1 implements Action1<String> {

    final GroundPlayerActivity$$EventBinder binder;

    final WeakReference reference;


    GroundPlayerActivity$$EventBinder$1(GroundPlayerActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;

        this.reference = reference;
    }

    public void call(String comment) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity$$EventBinder$1", "rx");
        showComment2(comment);
    }

    public void showComment2(String comment) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity$$EventBinder$1", "rx");
        // If the activity has already been garbage-collected, the event is dropped silently.
        // ThreadMonitor.preRunAction runs once in call and again here, so it runs twice per event.
        if (reference.get() != null) {
            ((GroundPlayerActivity) reference.get()).showComment(comment);
        }
    }
}
