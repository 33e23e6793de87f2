/*
 * Handles the reply to a new comment that sendComment posts. On success it clears both text inputs
 * and builds a local BusinessCircleCommentEntity from the sent text and the signed-in user's
 * profile. That entry goes to the top of the comment list instead of reloading the list.
 * commentCount then rises by one and the new count is pushed to the current detail entity, the
 * current page fragment and the header text.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

import org.apache.http.Header;

class VideoChannelPlayFragment$12 extends APICallback {
    /**
     * The text that was sent, kept so the local entry shows exactly what the user submitted.
     */
    final String content;
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$12(VideoChannelPlayFragment fragment, String str) {
        this.fragment = fragment;
        this.content = str;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(31774);
        handleCommentResponse(request, (UserInfoApi.AddBusinessCircleCommentResponse) response);
        AppMethodBeat.o(31774);
    }

    public void handleCommentResponse(IAPIRequest request, UserInfoApi.AddBusinessCircleCommentResponse response) {
        AppMethodBeat.i(31773);
        // Here the progress dialog closes only for a matching non-null reply; network failures
        // close it in failedResponse.
        if ((request instanceof UserInfoApi.AddBusinessCircleCommentRequest) && response != null) {
            ((YmtPluginActivity) this.fragment.getHostActivity()).dismissProgressDialog();
            if (!response.isStatusError()) {
                if (this.fragment.commentInput != null) {
                    // Clears the inline field and hides the keyboard; the dialog's text is cleared
                    // next so both inputs agree.
                    this.fragment.commentInput.setText("");
                    ((YmtPluginActivity) this.fragment.getHostActivity()).hideImm();
                }
                if (this.fragment.commentDialog != null) {
                    this.fragment.commentDialog.setText("");
                }
                BusinessCircleCommentEntity entity = new BusinessCircleCommentEntity();
                entity.content = this.content;
                // msg_time gets a fixed display label, because this reply is not read for a server
                // timestamp.
                entity.msg_time = "刚刚";
                entity.from_customer_id = UserInfoManager.getInstance().getCustomerId();
                entity.from_customer_name = UserInfoManager.getInstance().getNickName();
                entity.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
                // Index 0 places the new comment first, matching the "desc" order in which
                // getDynamicList fetches pages.
                this.fragment.commentList.add(0, entity);
                this.fragment.commentAdapter.notifyDataSetChanged();
                // Example: commentCount 7 becomes 8, and the entity, the page and the header all
                // show 8.
                this.fragment.commentCount++;
                if (this.fragment.treasureDetails != null) {
                    this.fragment.treasureDetails.get(this.fragment.currentPosition).comment_num = this.fragment.commentCount;
                }
                // The cast holds because initFragments adds only TreasureViewPagerFragment pages.
                if (this.fragment.fragments != null) {
                    ((TreasureViewPagerFragment) this.fragment.fragments.get(this.fragment.currentPosition)).setCommentCount(this.fragment.commentCount);
                }
                this.fragment.commentCountText.setText("全部评论(" + this.fragment.commentCount + ")");
            }
        }
        AppMethodBeat.o(31773);
    }

    @Override
    public void failedResponse(int statusCode, String errorMsg, Header[] headers) {
        // A failure leaves the inputs and counts untouched, so the user can resend the same text.
        AppMethodBeat.i(12094);
        ((YmtPluginActivity) this.fragment.getHostActivity()).dismissProgressDialog();
        AppMethodBeat.o(12094);
    }
}
