/*
 * Handles one page of comments. With the flag false, the page is treated as a fresh load: existing
 * comments are cleared, the header view is rebuilt and re-added, and both footers are removed
 * before GroundPlayerActivity.handleCommentList merges the page. With true, which is what the
 * scroll listener passes when loading more, the page is handed over as is.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

class GroundPlayerActivity$4 extends APICallback<UserInfoApi.DynamicCommentListResponse> {
    final GroundPlayerActivity activity;

    final boolean refresh;


    GroundPlayerActivity$4(GroundPlayerActivity activity, boolean reload) {

        this.activity = activity;
        this.refresh = reload;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse apiResponse) {
        handleCommentList(request, (UserInfoApi.DynamicCommentListResponse) apiResponse);
    }

    public void handleCommentList(IAPIRequest request, UserInfoApi.DynamicCommentListResponse response) {
        if ((request instanceof UserInfoApi.DynamicCommentListRequest) && response != null) {
            if (!this.refresh) {
                this.activity.commentList.clear();
                // The old header is removed before initCommentHeader, so addHeaderView does not
                // stack a second copy on the ListView.
                if (this.activity.commentListView.getHeaderViewsCount() > 0 && this.activity.commentHeaderView != null) {
                    this.activity.commentListView.removeHeaderView(this.activity.commentHeaderView);
                }
                this.activity.initCommentHeader();
                if (this.activity.commentHeaderView != null) {
                    this.activity.commentListView.addHeaderView(this.activity.commentHeaderView);
                }
                // Both footers are removed whenever any footer is present, whichever one was
                // actually attached.
                if (this.activity.commentListView.getFooterViewsCount() > 0) {
                    this.activity.commentListView.removeFooterView(this.activity.listFooterView);
                    this.activity.commentListView.removeFooterView(this.activity.noMoreFooterView);
                }
            }
            this.activity.handleCommentList(response, false);
        }
        // Both flags are reset for every completed response, including null or mismatched ones, so
        // neither stays set after the callback.
        this.activity.loadingComments = false;
        this.activity.pageSelectedFlag = false;
    }
}
