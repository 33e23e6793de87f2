/*
 * Touch listener for the enclosing video detail activity that does nothing and returns false, so
 * the touched view still handles every event itself.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.MotionEvent;
import android.view.View;

class UserDynamicVideoDetailActivity$3 implements View.OnTouchListener {
    final /* synthetic */ UserDynamicVideoDetailActivity this$0;

    UserDynamicVideoDetailActivity$3(UserDynamicVideoDetailActivity this$0) {
        this.this$0 = this$0;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
