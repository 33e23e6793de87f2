/*
 * Timer task that finishes the activity; changePage schedules it 1000 ms ahead, it runs on the
 * Timer's own thread, and onDestroy cancels the timer.
 */
package com.cyrotec.app.mass.user_auth.activity;

import java.util.TimerTask;

class IdentityVerifyActivity$2 extends TimerTask {
    final IdentityVerifyActivity activity;

    IdentityVerifyActivity$2(IdentityVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
