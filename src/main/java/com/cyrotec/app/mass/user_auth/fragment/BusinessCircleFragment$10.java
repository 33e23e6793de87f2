/*
 * API callback that stores the unlike options returned by the server in the fragment's
 * unlikeEntities.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

class BusinessCircleFragment$10 implements IAPICallback<UserInfoApi.getUnlikeOptionResponse> {
    final /* synthetic */ BusinessCircleFragment fragment;

    BusinessCircleFragment$10(BusinessCircleFragment fragment) {
        this.fragment = fragment;
    }

    public void completedResponse(IAPIRequest request, DataResponse response) {
        if (response.success) {
            UserInfoApi.getUnlikeOptionResponse result = (UserInfoApi.getUnlikeOptionResponse) response.responseData;
            // The field is replaced only when the request succeeded, the response has no status
            // error and the list is non-null and non-empty. Otherwise, and on failure, the
            // previous value stays.
            if (!result.isStatusError() && result.result != null && result.result.size() > 0) {
                this.fragment.unlikeEntities = result.result;
            }
        }
    }

    public void onFailed(IAPIRequest request, DataResponse response) {
    }
}
