/*
 * Handles the main-feeds response. On success it hands the response to
 * GroundPlayerActivity.access$400, builds fragments from the result list, remembers the last
 * item's id, records whether another page exists and advances the paging offset. The progress
 * dialog is dismissed first on both the completed and the failed path, including for a null
 * response.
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

class GroundPlayerActivity$10 extends APICallback<UserInfoApi.MainFeedsResponse> {
    final GroundPlayerActivity activity;


    GroundPlayerActivity$10(GroundPlayerActivity activity) {

        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse apiResponse) {
        handleMainFeeds(request, (UserInfoApi.MainFeedsResponse) apiResponse);
    }

    public void handleMainFeeds(IAPIRequest request, UserInfoApi.MainFeedsResponse response) {
        DialogHelper.dismissProgressDialog();
        if (response != null && !response.isStatusError()) {
            GroundPlayerActivity.access$400(this.activity, response);
            this.activity.initFragments(response.result, false);
            if (!(response.result == null || ListUtil.isEmpty(response.result))) {
                // detailDynamicId takes the id of the last item, e.g. the third of three. An empty
                // or null result leaves the previous value unchanged.
                this.activity.detailDynamicId = ((SupplyItemInSupplyListEntity) response.result.get(response.result.size() - 1)).id;
            }
            // Only next == 1 enables further fragment loading; any other value disables it.
            this.activity.canInitFragments = response.next == 1;
            GroundPlayerActivity activity = this.activity;
            // The offset advances by one page only on success, e.g. 20 + 10 = 30. An error status
            // leaves it where it was.
            activity.requestIndex = activity.requestIndex + this.activity.pageSizeValue;
        }
    }

    @Override
    public void failedResponse(int statusCode, String errorResponse, Header[] headers) {
        DialogHelper.dismissProgressDialog();
        super.failedResponse(statusCode, errorResponse, headers);
    }

}
