/*
 * Callback for the real-name verification request; it stores in the activity's idVerified whether
 * the returned status code equals 2.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

import org.apache.http.Header;

class PublicNumApplyActivity$4 extends APICallback<UserInfoApi.GetRealNameVerifyResponse> {
    final PublicNumApplyActivity activity;

    PublicNumApplyActivity$4(PublicNumApplyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void completedResponse(IAPIRequest request, UserInfoApi.GetRealNameVerifyResponse response) {
        // On an error status idVerified keeps its earlier value, which is false unless a previous
        // response set it.
        if (!response.isStatusError()) {
            activity.idVerified = response.getId_verify_status_code() == 2;
        }
    }

    @Override
    public void failedResponse(int statusCode, String content, Header[] responseHeaders) {

    }
}
