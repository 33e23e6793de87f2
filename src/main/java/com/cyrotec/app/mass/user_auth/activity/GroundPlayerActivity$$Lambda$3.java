/*
 * Untyped Action1 that casts each emitted item to String. It passes that String, with the activity
 * captured by lambdaFactory$, to GroundPlayerActivity.lambda$registerDataObserver$2.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.functions.Action1;

final class GroundPlayerActivity$$Lambda$3 implements Action1 {
    private final GroundPlayerActivity arg$1;

    private GroundPlayerActivity$$Lambda$3(GroundPlayerActivity groundPlayerActivity) {
        this.arg$1 = groundPlayerActivity;
    }

    public static Action1 lambdaFactory$(GroundPlayerActivity groundPlayerActivity) {
        return new GroundPlayerActivity$$Lambda$3(groundPlayerActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/activity/GroundPlayerActivity$$Lambda$3", "rx");
        // The cast throws ClassCastException if the source emits anything other than a String. A
        // null item passes the cast unchanged.
        GroundPlayerActivity.lambda$registerDataObserver$2(this.arg$1, (String) obj);
    }
}
