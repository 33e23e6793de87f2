/*
 * Handles the reply to a full evaluation submission: closes the progress dialog, re-enables
 * submit, and on success may queue the background read-mark task and a delayed dismissal.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.text.TextUtils;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.plugin.common.api.EvaluationApi;
import com.cyrotec.app.plugin.common.util.DialogHelper;

class UserEvaluateDialog$1 implements IAPICallback {
    final UserEvaluateDialog dialog;

    UserEvaluateDialog$1(UserEvaluateDialog userEvaluateDialog) {
        this.dialog = userEvaluateDialog;
    }

    public void completedResponse(IAPIRequest iAPIRequest, DataResponse dataResponse) {
        DialogHelper.dismissDialog();
        // Re-enabling first lets a failed or rejected submission be retried; a clean success
        // disables the button again below.
        this.dialog.confirmButton.setEnabled(true);
        if (dataResponse != null && dataResponse.success) {
            EvaluationApi.EvaluateResponse evaluateResponse = (EvaluationApi.EvaluateResponse) dataResponse.responseData;
            // The read mark runs only for a non-empty pollingId and a status of 0 or 2011.
            if (!TextUtils.isEmpty(this.dialog.pollingId) && (evaluateResponse.getStatus() == 0 || evaluateResponse.getStatus() == 2011)) {
                // 标记此消息为已读
                new UserEvaluateDialog$1$1(this).execute(new Void[0]);
            }
            if (!evaluateResponse.isStatusError()) {
                this.dialog.confirmButton.setEnabled(false);
                this.dialog.closeButton.setEnabled(false);
                // Both buttons stay locked during the two-second wait so nothing is resent;
                // adviceEdit only supplies the handler for the delayed post.
                this.dialog.adviceEdit.postDelayed(new UserEvaluateDialog$1$2(this), 2000L);
            }
        }
    }

    public void receivedResponse(IAPIRequest iAPIRequest, DataResponse dataResponse) {
    }
}
