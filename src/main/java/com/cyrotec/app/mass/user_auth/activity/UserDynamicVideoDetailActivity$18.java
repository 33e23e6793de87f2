/*
 * Callback for the update-dynamic request. On a successful reply it hides the content, list,
 * comment input, background and sticky layout, and shows deleteDynamicView. It then sends a local
 * broadcast with deleteDynamicAction that carries the dynamic and customer ids.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.view.View;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.router.YMTIntent;

class UserDynamicVideoDetailActivity$18 extends APICallback {
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$18(UserDynamicVideoDetailActivity activity) {
        this.activity = activity;
    }

    public void completedResponse(IAPIRequest iapiRequest, IAPIResponse iapiResponse) {
        AppMethodBeat.i(31741);
        this.onUpdateDynamicResponse(iapiRequest, (UserInfoApi.BusinessCircleUpdateDynamicResponse)iapiResponse);
        AppMethodBeat.o(31741);
    }

    public void onUpdateDynamicResponse(IAPIRequest iapiRequest, UserInfoApi.BusinessCircleUpdateDynamicResponse response) {
        AppMethodBeat.i(31740);
        // The progress dialog is dismissed only for a matching request with a non-null response;
        // on a status error, only that dismissal happens and the screen stays as it is.
        if(iapiRequest instanceof UserInfoApi.BusinessCircleUpdateDynamicRequest && response != null) {
            this.activity.dismissProgressDialog();
            if(!response.isStatusError()) {
                this.activity.deleteDynamicView.setVisibility(View.VISIBLE);
                this.activity.commentInputView.setVisibility(View.GONE);
                this.activity.listView.setVisibility(View.GONE);
                this.activity.deleteBgView.setVisibility(View.GONE);
                this.activity.stickyLayout.setVisibility(View.GONE);
                this.activity.contentView.setVisibility(View.GONE);
                // The broadcast goes through LocalBroadcastManager, so only receivers registered
                // in this process get it.
                Intent intent = new YMTIntent(this.activity.deleteDynamicAction);
                // dynamic_id is sent as a string (e.g. 123 becomes "123"), while customer_id is
                // put with the field's own type.
                intent.putExtra("dynamic_id", String.valueOf(this.activity.dynamicId));
                intent.putExtra("customer_id", this.activity.customerId);
                LocalBroadcastManager.getInstance(YmtPluginApp.getInstance()).sendBroadcast(intent);
            }
        }

        AppMethodBeat.o(31740);
    }
}
