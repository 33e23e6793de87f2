/*
 * Callback for the comment-list request. On a matching, non-null response it replaces or extends
 * the activity's comments and hands the response to onCommentListLoaded; in every case it clears
 * the activity's loading flag.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

class UserDynamicVideoDetailActivity$10 extends APICallback<UserInfoApi.BusinessCircleDynamicListResponse> {
    /**
     * True when the result is a further page to add after the existing comments; false clears them
     * first.
     */
    final boolean append;
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$10(UserDynamicVideoDetailActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    public void completedResponse(IAPIRequest iapiRequest, IAPIResponse iapiResponse) {
        AppMethodBeat.i(31636);
        this.onDynamicListResponse(iapiRequest, (UserInfoApi.BusinessCircleDynamicListResponse)iapiResponse);
        AppMethodBeat.o(31636);
    }

    public void onDynamicListResponse(IAPIRequest iapiRequest, UserInfoApi.BusinessCircleDynamicListResponse response) {
        AppMethodBeat.i(31635);
        if(iapiRequest instanceof UserInfoApi.BusinessCirlceDynamicListRequest && response != null) {
            if(!this.append) {
                this.activity.comments.clear();
            }

            this.activity.onCommentListLoaded(response, false);
        }

        // This also runs for null responses and other request types, so loading never stays set
        // after a reply arrives.
        this.activity.loading = false;
        AppMethodBeat.o(31635);
    }
}
