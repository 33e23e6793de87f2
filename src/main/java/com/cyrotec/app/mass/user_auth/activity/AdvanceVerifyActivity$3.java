/*
 * Handles the reply to the advance authentication request from requestAdvanceAuth. Every reply
 * closes the progress dialog and enables the commit button again. Only a reply without a status
 * error sets RESULT_OK and finishes the page; otherwise the user stays and can submit again.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.app.Activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.util.DialogHelper;

import org.apache.http.Header;

class AdvanceVerifyActivity$3 extends APICallback<UserInfoApi.AdvanceUserAuthResponse> {
    final AdvanceVerifyActivity activity;

    AdvanceVerifyActivity$3(AdvanceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.AdvanceUserAuthResponse advanceUserAuthResponse) {
        DialogHelper.dismissProgressDialog();
        activity.commitButton.setEnabled(true);
        if (!advanceUserAuthResponse.isStatusError()) {
            // 提交成功，关闭页面
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void failedResponse(int statusCode, String errorString, Header[] headers) {
        // Failure keeps any video URLs that were already uploaded. A retry through submitVerify
        // therefore goes straight to requestAdvanceAuth without uploading again.
        super.failedResponse(statusCode, errorString, headers);
        DialogHelper.dismissProgressDialog();
        activity.commitButton.setEnabled(true);
    }

}
