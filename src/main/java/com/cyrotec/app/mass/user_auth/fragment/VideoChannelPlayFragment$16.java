/*
 * Handles one page of comments that getDynamicList requests. A first-page load (isLoadMore false)
 * empties commentList and removes both footers, and handleDynamicList then appends the page and
 * adds the right footer back. A load-more keeps the comments already listed.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

class VideoChannelPlayFragment$16 extends APICallback {
    final boolean isLoadMore;
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$16(VideoChannelPlayFragment fragment, boolean isLoadMore) {
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(31770);
        handleDynamicResponse(request, (UserInfoApi.BusinessCircleDynamicListResponse) response);
        AppMethodBeat.o(31770);
    }

    public void handleDynamicResponse(IAPIRequest request, UserInfoApi.BusinessCircleDynamicListResponse response) {
        AppMethodBeat.i(31769);
        if ((request instanceof UserInfoApi.BusinessCirlceDynamicListRequest) && response != null) {
            if (!this.isLoadMore) {
                this.fragment.commentList.clear();
                // Footers are removed only when the list has any, so a first load starts from a
                // bare list.
                if (this.fragment.commentListView.getFooterViewsCount() > 0) {
                    this.fragment.commentListView.removeFooterView(this.fragment.loadMoreFooter);
                    this.fragment.commentListView.removeFooterView(this.fragment.noMoreCommentView);
                }
            }
            this.fragment.handleDynamicList(response, false);
        }
        // Both flags reset on every completed reply: isLoadingDynamic lets the next page be
        // requested, and needsRefresh false stops showComment from reloading until onPageSelected
        // sets it again.
        this.fragment.isLoadingDynamic = false;
        this.fragment.needsRefresh = false;
        AppMethodBeat.o(31769);
    }
}
