/*
 * Runnable holding one UserCardActivity whose run calls that activity's captureScreen on whichever
 * thread executes it.
 */
package com.cyrotec.app.mass.user_auth.activity;

final class UserCardActivity$$Lambda$19 implements Runnable {
    private final UserCardActivity arg$1;

    private UserCardActivity$$Lambda$19(UserCardActivity userCardActivity) {
        this.arg$1 = userCardActivity;
    }

    public static Runnable lambdaFactory$(UserCardActivity userCardActivity) {
        return new UserCardActivity$$Lambda$19(userCardActivity);
    }

    @Override
    public void run() {
        // The activity is fixed at creation, so a delayed run still targets that same instance.
        this.arg$1.captureScreen();
    }
}
