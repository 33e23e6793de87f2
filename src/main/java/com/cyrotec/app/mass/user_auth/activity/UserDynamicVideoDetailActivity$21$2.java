/*
 * Cancel button of the delete dialog: it only dismisses the dialog and leaves the dynamic
 * untouched; the stored enclosing listener is never read.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.DialogInterface;

import com.tencent.matrix.trace.core.AppMethodBeat;

class UserDynamicVideoDetailActivity$21$2 implements DialogInterface.OnClickListener {
    final UserDynamicVideoDetailActivity$21 deleteClickListener;

    UserDynamicVideoDetailActivity$21$2(UserDynamicVideoDetailActivity$21 deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(10806);
        dialog.dismiss();
        AppMethodBeat.o(10806);
    }
}
