/*
 * Receives a feed page loaded through UserCardVideoUtil. On a non-error response it hands the data
 * to access$400, builds fragments and sets canInitFragments from next == 1. It takes requestIndex
 * from getCurrentIndex(-2000L) instead of adding a page size.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.util.UserCardVideoUtil;

class GroundPlayerActivity$6 implements UserCardVideoUtil.CallBack {
    final GroundPlayerActivity activity;


    GroundPlayerActivity$6(GroundPlayerActivity activity) {

        this.activity = activity;
    }

    public void requestResponse(UserInfoApi.MainFeedsResponse data) {
        if (data != null && !data.isStatusError()) {
            GroundPlayerActivity.access$400(this.activity, data);
            this.activity.initFragments(data.result, false);
            this.activity.canInitFragments = data.next == 1;
            this.activity.requestIndex = UserCardVideoUtil.getInstance().getCurrentIndex(-2000L);
        }
    }

    /**
     * A failed request changes nothing in the activity.
     */
    public void requestFailed() {
    }
}
