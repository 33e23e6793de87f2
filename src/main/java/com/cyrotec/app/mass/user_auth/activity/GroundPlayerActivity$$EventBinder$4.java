/*
 * Forwards each Map published under "add_focus_callback" to GroundPlayerActivity.addFocusCallback.
 * It runs on the publishing thread, because the binder observes on Schedulers.immediate().
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;
import java.util.Map;

import rx.functions.Action1;

class GroundPlayerActivity$$EventBinder$4 implements Action1<Map> {

    final GroundPlayerActivity$$EventBinder binder;

    final WeakReference reference;


    GroundPlayerActivity$$EventBinder$4(GroundPlayerActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;

        this.reference = reference;
    }

    public void call(Map map) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity$$EventBinder$4", "rx");
        addFocusCallback2(map);
    }

    public void addFocusCallback2(Map map) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity$$EventBinder$4", "rx");
        // The call is made only while the weakly held activity still exists. preRunAction runs in
        // both call and addFocusCallback2, so it runs twice per event.
        if (reference.get() != null) {
            ((GroundPlayerActivity) reference.get()).addFocusCallback(map);
        }
    }
}
