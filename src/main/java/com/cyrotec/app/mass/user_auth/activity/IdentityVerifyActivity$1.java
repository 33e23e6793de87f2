/*
 * Callback for the status request sent by requestVerifyStatus. A response without a status error
 * goes through deliverVerifyResponse to applyVerifyResponse, with isReapply false. An error status
 * or a failed request dismisses the progress dialog, shows a toast and finishes the activity.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

class IdentityVerifyActivity$1 extends APICallback<UserInfoApi.GetRealNameVerifyResponse> {
    final IdentityVerifyActivity activity;

    IdentityVerifyActivity$1(IdentityVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void completedResponse(IAPIRequest request, UserInfoApi.GetRealNameVerifyResponse response) {
        if (!response.isStatusError()) {
            IdentityVerifyActivity.deliverVerifyResponse(this.activity, response, false);
        } else {
            this.activity.dismissProgressDialog();
            this.activity.finish();
            ToastUtil.show(this.activity.getResources().getString(R.string.get_verify_status_error));
        }
    }

    @Override
    public void failedResponse(int statusCode, String message, Header[] headers) {
        // The base handling runs first, then the dialog is dismissed before the activity finishes.
        super.failedResponse(statusCode, message, headers);
        this.activity.dismissProgressDialog();
        ToastUtil.show("服务暂不可用，请稍后重试");
        this.activity.finish();
    }
}
