/*
 * Receives the picture-upload reply for EditMyProfileNewActivity. On a non-error status it stores
 * the response and its picture URL on the activity. It pushes that URL to UserInfoManager only
 * when the URL is non-empty. On an error status it shows the upload-failure toast instead.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.text.TextUtils;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.util.ToastUtil;

class EditMyProfileNewActivity$3 extends APICallback<PublishPictureUploadApi.PublishPictureUploadResponse> {
	final EditMyProfileNewActivity activity;

	EditMyProfileNewActivity$3(EditMyProfileNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void completedResponse(IAPIRequest req, PublishPictureUploadApi.PublishPictureUploadResponse response) {
		if (!response.isStatusError()) {
			activity.uploadedAvatar = response;
			// avatarUrl is assigned even when the URL is empty; in that case only the
			// UserInfoManager update is skipped.
			activity.avatarUrl = activity.uploadedAvatar.getPicture();
			if (!TextUtils.isEmpty(activity.avatarUrl)) {
				UserInfoManager.getInstance().setAvatarUrl(activity.avatarUrl);
			}
		} else {
			ToastUtil.show(UserAuthApp.getContext().getString(R.string.edit_my_profile_upload_fail));
		}
	}
}
