/*
 * Runs when the dialog is cancelled: logs an "evaluate_cancel" event tagged with relatedId and
 * scene, then sends a status-only report with status 2, the dialog's REASON_CANCEL, through
 * submitWithStatus.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.DialogInterface;

import com.cyrotec.app.util.StatServiceUtil;

class UserEvaluateDialog$3 implements DialogInterface.OnCancelListener {
    final UserEvaluateDialog dialog;

    UserEvaluateDialog$3(UserEvaluateDialog userEvaluateDialog) {
        this.dialog = userEvaluateDialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        String[] strArr = new String[7];
        strArr[0] = "ymt_comment";
        strArr[1] = "related_id";
        strArr[2] = this.dialog.relatedId + "";
        strArr[3] = "select";
        strArr[4] = this.dialog.scene;
        strArr[5] = "function";
        strArr[6] = "evaluate_cancel";
        StatServiceUtil.trackEvent(strArr);
        this.dialog.submitWithStatus(2);
    }
}
