/*
 * Callback for the nickname and type save request; it holds the values that were sent so it can
 * act on them once the response arrives.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

class WriteUserInfoActivity$1 extends APICallback {
    final WriteUserInfoActivity activity;
    final String nickName;
    final String typeId;

    WriteUserInfoActivity$1(WriteUserInfoActivity writeUserInfoActivity, String nickName, String typeId) {
        this.activity = writeUserInfoActivity;
        this.nickName = nickName;
        this.typeId = typeId;
    }

    public void completedResponse(IAPIRequest iAPIRequest, IAPIResponse response) {
        // The dialog is dismissed on every response; on an error status nothing else happens and
        // the page stays open.
        this.activity.dismissProgressDialog();
        if (!response.isStatusError() && !this.activity.isFinishing()) {
            // The nickname can be empty when a stored one exists and the field was hidden;
            // skipping it keeps the stored value.
            if (!TextUtils.isEmpty(this.nickName)) {
                UserInfoManager.getInstance().setNickName(this.nickName);
            }
            // Finish mode hands the chosen type id back to the caller as the result; otherwise the
            // app goes to its main screen before this page closes.
            if (this.activity.isFinishMode()) {
                Intent intent = new Intent();
                intent.putExtra(UserAuthActivity.EXTRA_TYPE_ID, this.typeId);
                this.activity.setResult(Activity.RESULT_OK, intent);
            } else {
                PluginWorkHelper.goMain();
            }
            this.activity.finish();
        }
    }
}
