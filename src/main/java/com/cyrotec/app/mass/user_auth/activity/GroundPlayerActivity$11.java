/*
 * Handles the quotes-feeds response in the same way as the main feed. A non-error response is
 * passed to GroundPlayerActivity.access$400 and initFragments, the last item's id becomes
 * detailDynamicId, next decides canInitFragments, and requestIndex moves forward by pageSizeValue.
 * The progress dialog closes whether the request completes or fails.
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

class GroundPlayerActivity$11 extends APICallback<UserInfoApi.QuotesFeedsResponse> {
    final GroundPlayerActivity activity;


    GroundPlayerActivity$11(GroundPlayerActivity activity) {

        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse apiResponse) {
        handleQuotesFeeds(request, (UserInfoApi.QuotesFeedsResponse) apiResponse);
    }

    public void handleQuotesFeeds(IAPIRequest request, UserInfoApi.QuotesFeedsResponse response) {
        DialogHelper.dismissProgressDialog();
        if (response != null && !response.isStatusError()) {
            GroundPlayerActivity.access$400(this.activity, response);
            this.activity.initFragments(response.result, false);
            if (!(response.result == null || ListUtil.isEmpty(response.result))) {
                // The id is read only when the result list is non-empty. Otherwise detailDynamicId
                // keeps its earlier value.
                this.activity.detailDynamicId = ((SupplyItemInSupplyListEntity) response.result.get(response.result.size() - 1)).id;
            }
            // canInitFragments is true only when next equals 1, e.g. next 0 stops further loads.
            this.activity.canInitFragments = response.next == 1;
            GroundPlayerActivity activity = this.activity;
            // For example, index 0 with pageSizeValue 10 becomes 10. Failures and error statuses
            // skip this, so the offset does not drift.
            activity.requestIndex = activity.requestIndex + this.activity.pageSizeValue;
        }
    }

    @Override
    public void failedResponse(int statusCode, String errorResponse, Header[] headers) {
        DialogHelper.dismissProgressDialog();
        super.failedResponse(statusCode, errorResponse, headers);
    }

}
