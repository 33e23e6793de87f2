/*
 * Touch listener that hides the soft keyboard through the enclosing activity's hideImm whenever
 * the watched view is touched.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;

class UserDynamicVideoDetailActivity$6 implements View.OnTouchListener {
    final /* synthetic */ UserDynamicVideoDetailActivity this$0;

    UserDynamicVideoDetailActivity$6(UserDynamicVideoDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppMethodBeat.i(10949);
        this.this$0.hideImm();
        AppMethodBeat.o(10949);
        // Returning false leaves the event unconsumed, so the view still scrolls or clicks
        // normally.
        return false;
    }
}
