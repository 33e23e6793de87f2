/*
 * Receives a feed page loaded through UserCardVideoUtil and, on a non-error response, updates the
 * activity like the other feed callbacks. requestIndex is read from getCurrentIndex, keyed by the
 * activity's userCustomerId.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.util.UserCardVideoUtil;

class GroundPlayerActivity$7 implements UserCardVideoUtil.CallBack {
    final GroundPlayerActivity activity;


    GroundPlayerActivity$7(GroundPlayerActivity activity) {

        this.activity = activity;
    }

    public void requestResponse(UserInfoApi.MainFeedsResponse data) {
        if (data != null && !data.isStatusError()) {
            GroundPlayerActivity.access$400(this.activity, data);
            this.activity.initFragments(data.result, false);
            this.activity.canInitFragments = data.next == 1;
            this.activity.requestIndex = UserCardVideoUtil.getInstance().getCurrentIndex(this.activity.userCustomerId);
        }
    }

    /**
     * A failed request leaves the activity's fragments and paging state unchanged.
     */
    public void requestFailed() {
    }
}
