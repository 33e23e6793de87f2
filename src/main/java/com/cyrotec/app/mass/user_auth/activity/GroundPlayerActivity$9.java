/*
 * Handles a main-feeds page reply for GroundPlayerActivity, in the same way as the sibling
 * callback. It closes the progress dialog, passes a usable reply to the activity's handler, builds
 * fragments from it, records whether more pages exist and advances the request offset by the page
 * size. In addition, it remembers the id of the last item received. A failed request only closes
 * the dialog before deferring to the base callback.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.SupplyItemInSupplyListEntity;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.ListUtil;

import org.apache.http.Header;

class GroundPlayerActivity$9 extends APICallback<UserInfoApi.MainFeedsResponse> {
    final GroundPlayerActivity activity;

    GroundPlayerActivity$9(GroundPlayerActivity activity) {
        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        this.onMainFeedsResponse(request, (UserInfoApi.MainFeedsResponse)response);
    }

    public void onMainFeedsResponse(IAPIRequest request, UserInfoApi.MainFeedsResponse response) {
        // Runs before the status check, so a null or error reply still closes the dialog.
        DialogHelper.dismissProgressDialog();
        if (response != null && !response.isStatusError()) {
            GroundPlayerActivity.handleMainFeedsResponse(this.activity, response);
            this.activity.initFragments(response.result, false);
            if (response.result != null && !ListUtil.isEmpty(response.result)) {
                // Keeps the id of the page's final item; with three items that is the id at index
                // 2. A null or empty result leaves the previously stored id unchanged.
                this.activity.detailDynamicId = ((SupplyItemInSupplyListEntity)response.result.get(response.result.size() - 1)).id;
            }

            this.activity.canInitFragments = response.next == 1;
            GroundPlayerActivity groundActivity = this.activity;
            // The offset moves by the page size, e.g. 20 to 30 with a page size of 10, however
            // many items arrived.
            groundActivity.requestIndex += this.activity.pageSizeValue;
        }
    }

    @Override
    public void failedResponse(int code, String message, Header[] headers) {
        DialogHelper.dismissProgressDialog();
        super.failedResponse(code, message, headers);
    }
}
