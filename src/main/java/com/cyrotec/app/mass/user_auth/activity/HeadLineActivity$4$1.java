/*
 * Callback for the auth request that the publish tab's click handler sends. When the response is
 * non-null and has no status error, it records a tracking event and opens the action_url of the
 * entity held by the enclosing listener, so the action page opens only after the auth URL answered
 * successfully. A failed request is only passed on to the base class handling.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.apache.http.Header;

class HeadLineActivity$4$1 extends APICallback {
    final HeadLineActivity$4 outer;


    HeadLineActivity$4$1(HeadLineActivity$4 outer) {
        this.outer = outer;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        handleCommonResponse(request, (UserInfoApi.CommonResponse) response);
    }

    public void handleCommonResponse(IAPIRequest request, UserInfoApi.CommonResponse response) {
        if ((response != null) && (!response.isStatusError())) {
            StatServiceUtil.trackEvent("live_fragment", "function", "click_open_live_to_auth");
            PluginWorkHelper.jump(outer.entity.action_url);
        }
    }

    @Override
    public void failedResponse(int code, String message, Header[] headers) {
        super.failedResponse(code, message, headers);
    }
}
