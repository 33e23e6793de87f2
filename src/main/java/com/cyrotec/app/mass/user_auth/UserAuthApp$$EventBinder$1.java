/*
 * Subscriber for the Intent events that UserAuthApp$$EventBinder subscribes under
 * "action_deletePublishVideo". Each call reports the run to ThreadMonitor and hands the intent to
 * UserAuthApp.handleDeletePublishVideo, but only while the weakly held app still exists.
 */
package com.cyrotec.app.mass.user_auth;

import android.content.Intent;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class UserAuthApp$$EventBinder$1 implements Action1<Intent> {
    final WeakReference appRef;
    final UserAuthApp$$EventBinder outer;

    UserAuthApp$$EventBinder$1(UserAuthApp$$EventBinder outer, WeakReference appRef) {
        this.outer = outer;
        this.appRef = appRef;
    }

    public void call(Intent intent) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/UserAuthApp$$EventBinder$1", "rx");
        this.dispatchIntent(intent);
    }

    public void dispatchIntent(Intent intent) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/UserAuthApp$$EventBinder$1", "rx");

        // Once the app has been garbage collected, the reference reads null and the event is
        // dropped without any result being posted.
        if (this.appRef.get() != null) {
            ((UserAuthApp) this.appRef.get()).handleDeletePublishVideo(intent);
        }

    }
}
