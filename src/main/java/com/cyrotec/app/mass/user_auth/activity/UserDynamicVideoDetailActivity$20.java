/*
 * Touch listener that dismisses deletePopup, if it is showing, on any touch event on its view.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;

class UserDynamicVideoDetailActivity$20 implements View.OnTouchListener {
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$20(UserDynamicVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AppMethodBeat.i(10703);
        if(this.activity.deletePopup != null && this.activity.deletePopup.isShowing()) {
            this.activity.deletePopup.dismiss();
        }

        AppMethodBeat.o(10703);
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
