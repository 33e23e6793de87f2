/*
 * Handles the reply to a main-feeds page request made by GroundPlayerActivity. The progress dialog
 * is closed on every outcome. A usable reply is handed to the activity's static handler, turned
 * into fragments, and then used to update the activity's paging state: whether another page exists
 * and the next request offset. A failure only closes the dialog and then defers to the base
 * callback.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.util.DialogHelper;

import org.apache.http.Header;

class GroundPlayerActivity$8 extends APICallback<UserInfoApi.MainFeedsResponse> {
    final GroundPlayerActivity activity;

    GroundPlayerActivity$8(GroundPlayerActivity activity) {
        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        this.onMainFeedsResponse(request, (UserInfoApi.MainFeedsResponse)response);
    }

    public void onMainFeedsResponse(IAPIRequest request, UserInfoApi.MainFeedsResponse response) {
        // Closed before the status check, so the dialog also goes away when the reply is null or
        // an error.
        DialogHelper.dismissProgressDialog();
        if (response != null && !response.isStatusError()) {
            GroundPlayerActivity.handleMainFeedsResponse(this.activity, response);
            this.activity.initFragments(response.result, false);
            // Only next == 1 allows another page; any other value stops further loading.
            this.activity.canInitFragments = response.next == 1;
            GroundPlayerActivity groundActivity = this.activity;
            // The offset grows by the page size, not by the number of items returned. For example,
            // with a page size of 10 it moves from 0 to 10 even if only 3 items came back.
            groundActivity.requestIndex += this.activity.pageSizeValue;
        }
    }

    @Override
    public void failedResponse(int code, String message, Header[] headers) {
        DialogHelper.dismissProgressDialog();
        super.failedResponse(code, message, headers);
    }
}
