/*
 * Callback for one follower-list request, created per fetch with that fetch's append flag.
 * completedResponse clears the loading state and then, only for a FollowMeListRequest whose
 * response data is present and not a status error, passes the data to the activity to merge into
 * the list and puts the reported total into the title.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

class FollowMeListActivity$4 implements IAPICallback<UserInfoApi.FollowMeListResponse> {
   final FollowMeListActivity activity;
   /**
    * True when the page is added to the current list rather than replacing it; applyResponse still
    * clears the list when page is 0.
    */
   final boolean append;

   FollowMeListActivity$4(FollowMeListActivity activity, boolean append) {
      this.activity = activity;
      this.append = append;
   }

   public void onFailure(IAPIRequest IAPIRequest, DataResponse response) {
   }

   public void completedResponse(IAPIRequest IAPIRequest, DataResponse response) {
      // Every answer, a failed call or a status error too, ends the request: later loads and
      // refreshes may run again, and the spinner stops.
      this.activity.loading = false;
      this.activity.refreshLayout.setRefreshing(false);
      if(IAPIRequest instanceof UserInfoApi.FollowMeListRequest && response != null) {
         UserInfoApi.FollowMeListResponse followResponse = (UserInfoApi.FollowMeListResponse)response.responseData;
         if(followResponse != null && !followResponse.isStatusError()) {
            FollowMeListActivity.callApplyResponse(this.activity, followResponse, this.append);
            this.activity.setTitleText("关注我的人(" + followResponse.total + ")");
         }
      }

   }
}
