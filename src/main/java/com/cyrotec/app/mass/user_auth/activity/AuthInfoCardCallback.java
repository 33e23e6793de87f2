/*
 * Receives the result of the card-info request made in loadUserCardInfo. Only a non-error response
 * is handed to the activity through deliverCardInfo; error responses are dropped with no message.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

class AuthInfoCardCallback extends APICallback {
    final AuthInfoActivity activity;

    AuthInfoCardCallback(AuthInfoActivity activity) {
        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        if (!response.isStatusError()) {
            AuthInfoActivity.deliverCardInfo(activity, (UserInfoApi.UserCardInfoResponse) response);
        }
    }
}
