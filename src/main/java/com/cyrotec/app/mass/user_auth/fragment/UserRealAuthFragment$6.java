/*
 * Handles the real-name verification response. It logs whether the status was free of errors, and
 * on success it opens the identity verification screen and finishes the host activity.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.activity.IdentityVerifyActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.util.StatServiceUtil;

class UserRealAuthFragment$6 extends APICallback<UserInfoApi.RealNameVerifyResponse> {
    final UserRealAuthFragment fragment;

    UserRealAuthFragment$6(UserRealAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.RealNameVerifyResponse realNameVerifyResponse) {
        // The second argument is the string form of the success flag, either "true" or "false".
        StatServiceUtil.trackEvent("real_auth", "submit", (!realNameVerifyResponse.isStatusError()) + "", null, null);
        // On an error status only the event above is sent, and the form stays open.
        if (!realNameVerifyResponse.isStatusError()) {
            this.fragment.startActivity(IdentityVerifyActivity.getIntent2Me());
            this.fragment.getHostActivity().finish();
        }
    }
}
