/*
 * Runnable that invokes GroundPlayerActivity.lambda$registerDataObserver$3 on the activity
 * captured by lambdaFactory$, on whatever thread the runnable is run.
 */
package com.cyrotec.app.mass.user_auth.activity;

final class GroundPlayerActivity$$Lambda$4 implements Runnable {
    private final GroundPlayerActivity arg$1;

    private GroundPlayerActivity$$Lambda$4(GroundPlayerActivity groundPlayerActivity) {
        this.arg$1 = groundPlayerActivity;
    }

    public static Runnable lambdaFactory$(GroundPlayerActivity groundPlayerActivity) {
        return new GroundPlayerActivity$$Lambda$4(groundPlayerActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        GroundPlayerActivity.lambda$registerDataObserver$3(this.arg$1);
    }
}
