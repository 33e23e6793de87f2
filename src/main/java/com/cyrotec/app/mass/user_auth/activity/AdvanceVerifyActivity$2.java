/*
 * Handles the reply to the video upload that submitVerify sends. A usable reply stores both
 * returned URLs on the activity and chains straight into requestAdvanceAuth, leaving the progress
 * dialog and the disabled button to that request's handler. Every other outcome, including a
 * network failure, closes the dialog, enables the commit button again and finishes the page.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.text.TextUtils;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

class AdvanceVerifyActivity$2 extends APICallback<PublishVideoUploadApi.PublishVideoUploadResponseV5> {
    final AdvanceVerifyActivity activity;

    AdvanceVerifyActivity$2(AdvanceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void completedResponse(IAPIRequest iapiRequest, PublishVideoUploadApi.PublishVideoUploadResponseV5 iapiResponse) {
        // Both url and pre_url must be non-empty. A reply that carries only one of them is handled
        // like a failure, not as a partial success.
        if (iapiResponse != null && !iapiResponse.isStatusError() && !TextUtils.isEmpty(iapiResponse.url) && !TextUtils.isEmpty(iapiResponse.pre_url)) {
            activity.videoUrl = iapiResponse.url;
            activity.videoPreviewUrl = iapiResponse.pre_url;
            activity.requestAdvanceAuth();
            return;
        }
        DialogHelper.dismissProgressDialog();
        this.activity.commitButton.setEnabled(true);
        activity.finish();
    }

    @Override
    public void failedResponse(int statusCode, String errorString, Header[] headers) {
        super.failedResponse(statusCode, errorString, headers);
        // Unlike a bad reply, a network failure also shows a toast before the page closes.
        DialogHelper.dismissProgressDialog();
        ToastUtil.show("上传视频服务暂不可用，请稍后重试");
        this.activity.commitButton.setEnabled(true);
        activity.finish();
    }

}
