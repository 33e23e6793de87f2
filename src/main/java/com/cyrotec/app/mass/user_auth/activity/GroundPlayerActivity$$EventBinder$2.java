/*
 * Relays each String published under "action_show_more" to GroundPlayerActivity.setActionShowMore.
 * It holds the activity only weakly, so a live bus subscription does not keep it reachable.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class GroundPlayerActivity$$EventBinder$2 implements Action1<String> {

    final GroundPlayerActivity$$EventBinder binder;

    final WeakReference reference;


    GroundPlayerActivity$$EventBinder$2(GroundPlayerActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;

        this.reference = reference;
    }

    public void call(String com) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity$$EventBinder$2", "rx");
        showMore(com);
    }

    public void showMore(String com) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity$$EventBinder$2", "rx");
        // A cleared reference means the activity is gone, and the event is ignored. preRunAction
        // is invoked both in call and in showMore for every event.
        if (reference.get() != null) {
            ((GroundPlayerActivity) reference.get()).setActionShowMore(com);
        }
    }
}
