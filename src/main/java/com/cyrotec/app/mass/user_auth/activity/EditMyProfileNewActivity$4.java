/*
 * Handles the reply to the profile edit request. Every reply first dismisses the progress dialog.
 * The rest runs only for an EditUserInfoRequest with a non-null response. On success it shows a
 * toast, copies the saved fields into UserInfoManager and finishes the activity. On an error
 * status it shows a failure toast and leaves the activity open.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class EditMyProfileNewActivity$4 extends APICallback<UserInfoApi.EditUserInfoResponse> {
	final EditMyProfileNewActivity activity;

	EditMyProfileNewActivity$4(EditMyProfileNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void completedResponse(IAPIRequest req, UserInfoApi.EditUserInfoResponse response) {
		activity.dismissProgressDialog();
		if (req instanceof UserInfoApi.EditUserInfoRequest && response != null) {
			if (!response.isStatusError()) {
				ToastUtil.showMessage(UserAuthApp.getContext().getString(R.string.purchase_intention_status_action_success));
				// The nickname comes from the activity's text field, trimmed, and not from the
				// response.
				UserInfoManager.getInstance().setNickName(activity.nameEdit.getText().toString().trim());
				// Each optional field is copied only when it is present, and the portrait must
				// also be non-empty. Absent fields skip their setter.
				if (response.data.getIntroduce() != null) {
					UserInfoManager.getInstance().setIntroduce(response.data.getIntroduce());
				}
				if (response.data.getPortrait() != null && !"".equals(response.data.getPortrait())) {
					UserInfoManager.getInstance().setAvatarUrl(response.data.getPortrait());
				}
				if (response.data.getIntroduce_img() != null) {
					UserInfoManager.getInstance().setIntroduceImg(response.data.getIntroduce_img());
				}
				// An introduce_status of 1 clears the stored audit info to an empty string. Any
				// other value leaves the audit info untouched.
				if (response.data.getIntroduce_status() == 1) {
					UserInfoManager.getInstance().setIntroduceAuditInfo("");
				}
				List<Long> uidList = new ArrayList<Long>();
				uidList.add(UserInfoManager.getInstance().getUid());
				activity.finish();
			} else {
				ToastUtil.showMessage(UserAuthApp.getContext().getString(R.string.edit_my_profile_upload_information_fail));
			}
		}
	}
}
