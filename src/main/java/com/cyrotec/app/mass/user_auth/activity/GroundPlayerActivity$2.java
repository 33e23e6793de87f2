/*
 * Callback for the video-duration play report. completedResponse casts the generic response to
 * VideoDurationPlayCallBackResponse and passes it to handleVideoDuration, which leaves the
 * activity untouched. Failures fall to APICallback's inherited failedResponse.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

class GroundPlayerActivity$2 extends APICallback<UserInfoApi.VideoDurationPlayCallBackResponse> {
    final GroundPlayerActivity activity;


    GroundPlayerActivity$2(GroundPlayerActivity activity) {

        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse apiResponse) {
        handleVideoDuration(request, (UserInfoApi.VideoDurationPlayCallBackResponse) apiResponse);
    }

    public void handleVideoDuration(IAPIRequest request, UserInfoApi.VideoDurationPlayCallBackResponse response) {
    }
}
