/*
 * Confirm button of the delete dialog: it closes the dialog, then calls deleteDynamic on the
 * activity, which it reaches through the enclosing click listener's activity field. The which
 * argument is ignored.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.DialogInterface;

import com.tencent.matrix.trace.core.AppMethodBeat;

class UserDynamicVideoDetailActivity$21$1 implements DialogInterface.OnClickListener {
    final UserDynamicVideoDetailActivity$21 deleteClickListener;

    UserDynamicVideoDetailActivity$21$1(UserDynamicVideoDetailActivity$21 deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(10492);
        dialog.dismiss();
        this.deleteClickListener.activity.deleteDynamic();
        AppMethodBeat.o(10492);
    }
}
