/*
 * Handles the verify-status response from requestVerifyStatus. The progress dialog is closed
 * first; on a usable response it opens the publish page when there is no verification content,
 * otherwise the auth status page, and then finishes the apply page.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.text.TextUtils;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

class PublicNumApplyActivity$3 extends APICallback<UserInfoApi.PublicNumVerifyStatusResponse> {
    final PublicNumApplyActivity activity;

    PublicNumApplyActivity$3(PublicNumApplyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void completedResponse(IAPIRequest request, UserInfoApi.PublicNumVerifyStatusResponse response) {
        activity.dismissProgressDialog();
        // On a missing or error response the user stays on the apply page with the dialog closed.
        if (response == null || response.isStatusError()) {
            return;
        }

        if (response.verify_info == null || TextUtils.isEmpty(response.verify_info.verify_content)) {
            activity.startActivity(PublicNumPublishActivity.getIntent2Me());
        } else {
            activity.startActivity(PublicNumAuthStatusActivity.getIntent2Me());
        }
        activity.finish();
    }
}
