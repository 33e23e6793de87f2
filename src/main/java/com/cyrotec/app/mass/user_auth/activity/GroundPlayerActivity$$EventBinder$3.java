/*
 * Receives "action_dismiss_loading" events, which the binder delivers on the Android main thread.
 * It passes the String payload to GroundPlayerActivity.dismissLoading through a weak reference.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class GroundPlayerActivity$$EventBinder$3 implements Action1<String> {

    final GroundPlayerActivity$$EventBinder binder;

    final WeakReference reference;


    GroundPlayerActivity$$EventBinder$3(GroundPlayerActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;

        this.reference = reference;
    }

    public void call(String filepath) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity$$EventBinder$3", "rx");
        dismissLoading2(filepath);
    }

    public void dismissLoading2(String filepath) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity$$EventBinder$3", "rx");
        // Once the activity has been collected, nothing happens. Otherwise the payload reaches
        // dismissLoading unchanged, after preRunAction has run here as well as in call.
        if (reference.get() != null) {
            ((GroundPlayerActivity) reference.get()).dismissLoading(filepath);
        }
    }
}
