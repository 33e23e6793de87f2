/*
 * Callback for the final authentication request sent by submitAuthRequest; it logs a submit event
 * whose label is "true" when the response has no status error and "false" otherwise.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.util.StatServiceUtil;

class BusinessAuthFragment$5 extends APICallback {
    final BusinessAuthFragment fragment;

    BusinessAuthFragment$5(BusinessAuthFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void completedResponse(IAPIRequest apiRequest, IAPIResponse apiResponse) {
        // The label is the negated status-error flag as text. The event uses the same "submit"
        // action as the "false" event logged by submit when an item is missing.
        StatServiceUtil.trackEvent("business_auth", "submit", !apiResponse.isStatusError() + "", null, null);
        if (!apiResponse.isStatusError()) {
        }
    }
}
