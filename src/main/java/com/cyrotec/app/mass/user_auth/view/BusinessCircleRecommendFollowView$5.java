/*
 * The callback passed with the collect request from collectCustomer. Both completedResponse and
 * receivedResponse have empty bodies, so the request's outcome changes neither the view nor the
 * followed state already shown on the button.
 */
package com.cyrotec.app.mass.user_auth.view;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

    class BusinessCircleRecommendFollowView$5 implements IAPICallback<UserInfoApi.insertNewCollectResponse> {
        final BusinessCircleRecommendFollowView recommendView;

        BusinessCircleRecommendFollowView$5(BusinessCircleRecommendFollowView businessCircleRecommendFollowView) {
            this.recommendView = businessCircleRecommendFollowView;
        }

        @Override
        public void completedResponse(IAPIRequest iAPIRequest, DataResponse<UserInfoApi.insertNewCollectResponse> dataResponse) {
        }

        @Override
        public void receivedResponse(IAPIRequest iAPIRequest, DataResponse<UserInfoApi.insertNewCollectResponse> dataResponse) {
        }
    }
