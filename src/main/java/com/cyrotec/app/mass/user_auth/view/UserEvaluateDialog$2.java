/*
 * Callback for submitWithStatus reports; both methods are empty, so the reply to an ignore or
 * cancel report changes nothing in the dialog.
 */
package com.cyrotec.app.mass.user_auth.view;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;

class UserEvaluateDialog$2 implements IAPICallback {
    final UserEvaluateDialog dialog;

    UserEvaluateDialog$2(UserEvaluateDialog userEvaluateDialog) {
        this.dialog = userEvaluateDialog;
    }

    public void receivedResponse(IAPIRequest iAPIRequest, DataResponse dataResponse) {
    }

    public void completedResponse(IAPIRequest iAPIRequest, DataResponse dataResponse) {
    }
}
