/*
 * Hides deleteBgView when the PopupWindow this listener is set on is dismissed; 8 is View.GONE, so
 * the view also stops taking layout space.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.widget.PopupWindow;

import com.tencent.matrix.trace.core.AppMethodBeat;

class UserDynamicVideoDetailActivity$19 implements PopupWindow.OnDismissListener {
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$19(UserDynamicVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        AppMethodBeat.i(10882);
        this.activity.deleteBgView.setVisibility(8);
        AppMethodBeat.o(10882);
    }
}
