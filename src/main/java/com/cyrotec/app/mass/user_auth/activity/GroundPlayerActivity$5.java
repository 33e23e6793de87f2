/*
 * Shows a single quote detail. A successful result is wrapped in a one-element list and passed to
 * initFragments, and canInitFragments is cleared, unlike the feed callbacks, which derive it from
 * next == 1. The progress dialog is dismissed on every completed or failed response.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

class GroundPlayerActivity$5 extends APICallback<UserInfoApi.QuotesDetailResponse> {
    final GroundPlayerActivity activity;


    GroundPlayerActivity$5(GroundPlayerActivity activity) {

        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse apiResponse) {
        handleQuotesDetail(request, (UserInfoApi.QuotesDetailResponse) apiResponse);
    }

    public void handleQuotesDetail(IAPIRequest request, UserInfoApi.QuotesDetailResponse response) {
        DialogHelper.dismissProgressDialog();
        // A null result is treated like an error status, and the fragments stay unchanged.
        if (response != null && !response.isStatusError() && response.result != null) {
            List supplyList = new ArrayList<>();
            supplyList.add(response.result);
            this.activity.initFragments(supplyList, false);
            this.activity.canInitFragments = false;
        }
    }

    @Override
    public void failedResponse(int statusCode, String errorResponse, Header[] headers) {
        DialogHelper.dismissProgressDialog();
        super.failedResponse(statusCode, errorResponse, headers);
    }

}
