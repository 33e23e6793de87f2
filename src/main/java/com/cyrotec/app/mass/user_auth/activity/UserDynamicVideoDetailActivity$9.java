/*
 * Handles the detail response for the post shown in the enclosing activity. An error status swaps
 * the page for the deleted-post view. Otherwise the post is bound, its collect state is applied,
 * the author id is stored for replies and the comment input is placed.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

class UserDynamicVideoDetailActivity$9 extends APICallback<UserInfoApi.BusinessCircleDynamicDetailResponse> {
    final /* synthetic */ UserDynamicVideoDetailActivity this$0;

    UserDynamicVideoDetailActivity$9(UserDynamicVideoDetailActivity this$0) {
        this.this$0 = this$0;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(31631);
        handleDetailResponse(request, (UserInfoApi.BusinessCircleDynamicDetailResponse) response);
        AppMethodBeat.o(31631);
    }

    public void handleDetailResponse(IAPIRequest request, UserInfoApi.BusinessCircleDynamicDetailResponse response) {
        AppMethodBeat.i(31630);
        // A response to any other request type, or a null response, is ignored.
        if ((request instanceof UserInfoApi.BusinessCircleDynamicDetailRequest) && response != null) {
            if (response.isStatusError()) {
                // 0 is VISIBLE and 8 is GONE, so only the deleted-post view remains shown.
                this.this$0.deleteDynamicView.setVisibility(0);
                this.this$0.commentInputView.setVisibility(8);
                this.this$0.listView.setVisibility(8);
                this.this$0.deleteBgView.setVisibility(8);
                this.this$0.stickyLayout.setVisibility(8);
                this.this$0.contentView.setVisibility(8);
            } else {
                this.this$0.bindDynamicDetail(response);
                this.this$0.onCollectStateLoaded(response);
                // customer_id arrives as a string, and Long.parseLong throws NumberFormatException
                // if it is not numeric. The same id also becomes the default reply target in
                // replyUserId.
                this.this$0.authorCustomerId = Long.parseLong(response.customer_id);
                this.this$0.replyUserId = Long.parseLong(response.customer_id);
                this.this$0.inputPositionX = response.is_forward;
                this.this$0.inputPositionY = response.forward_default;
                if (this.this$0.commentInputView != null) {
                    // The input opens in comment mode only when clickZone equals "comment". A null
                    // clickZone gives false, because equals is called on the literal.
                    this.this$0.showCommentInput("comment".equals(this.this$0.clickZone), this.this$0.inputPositionX, this.this$0.inputPositionY);
                }
            }
        }
        AppMethodBeat.o(31630);
    }
}
