/*
 * Broadcast receiver that doOnCreate registers for the "ocr_got_result" action and onDestroy
 * unregisters. It closes the page when a non-null intent arrives whose action passes the endsWith
 * test against that literal.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AdvanceVerifyActivity$1 extends BroadcastReceiver {
    final AdvanceVerifyActivity activity;

    AdvanceVerifyActivity$1(AdvanceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        if (paramIntent != null && "ocr_got_result".endsWith(paramIntent.getAction())) {
            this.activity.finish();
        }
    }
}
