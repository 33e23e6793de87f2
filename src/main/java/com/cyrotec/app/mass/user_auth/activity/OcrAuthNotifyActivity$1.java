/*
 * Handles the reply to the OCR password-reset request sent by resetPasswordByOcr, driving the
 * activity's progress dialog and result view from it.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

import org.apache.http.Header;

class OcrAuthNotifyActivity$1 extends APICallback<UserInfoApi.PswResetByOcrResponse> {
    final OcrAuthNotifyActivity activity;

    OcrAuthNotifyActivity$1(OcrAuthNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void completedResponse(IAPIRequest request, UserInfoApi.PswResetByOcrResponse response) {
        // A missing body or an error status is treated like a network failure: the activity
        // dismisses progress, closes and shows the service toast.
        if (response == null || response.isStatusError()) {
            this.activity.showOcrNetworkStatus(OcrAuthNotifyActivity.STATUS_SERVICE_ERROR);
            return;
        }
        // Progress is dismissed before the success view replaces the authing view.
        this.activity.showOcrNetworkStatus(OcrAuthNotifyActivity.STATUS_DISMISS_PROGRESS);
        OcrAuthNotifyActivity.callShowResultView(this.activity, true);
    }

    @Override
    public void failedResponse(int statusCode, String content, Header[] headers) {
        // The base class handling runs first; then the activity closes with the service toast,
        // whatever the HTTP status.
        super.failedResponse(statusCode, content, headers);
        this.activity.showOcrNetworkStatus(OcrAuthNotifyActivity.STATUS_SERVICE_ERROR);
    }
}
