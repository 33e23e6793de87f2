/*
 * Handles the answer to an add-comment request sent by BCommentInputView.sendComment. A successful
 * answer closes the progress dialog, passes the sent text, new comment id and forward-box state to
 * the view's listener, clears the input, calls the activity's hideImm and raises the count label
 * by one. A failed request only closes the dialog.
 */
package com.cyrotec.app.mass.user_auth.view;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

import org.apache.http.Header;

class AddCommentCallback extends APICallback<UserInfoApi.AddBusinessCircleCommentResponse> {

    final BCommentInputView outer;

    final String commentText;

    AddCommentCallback(BCommentInputView outer, String commentText) {
        this.outer = outer;
        this.commentText = commentText;
    }

    @Override
    public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.AddBusinessCircleCommentResponse response) {
        // A different request type or a null response returns at once, before the progress dialog
        // is dismissed.
        if (!(iapiRequest instanceof UserInfoApi.AddBusinessCircleCommentRequest) || response == null) {
            return;
        }
        ((YmtPluginActivity) outer.getContext()).dismissProgressDialog();
        if (!response.isStatusError()) {
            if (outer.addCommentListener != null) {
                // commentText is the text captured when the request was sent, not what the box
                // holds now.
                outer.addCommentListener.onAddCommenSuccess(commentText, response.comment_id, outer.forwardCheckBox.isChecked());
            }
            if (outer.inputEditText != null) {
                outer.inputEditText.setText("");
                ((YmtPluginActivity) outer.getContext()).hideImm();
            }
            if (outer.commentCountView != null) {
                // The count is raised from the view's stored commentAmount; for example 4 becomes
                // 5, and the label shows "5".
                outer.setCommentAmount(outer.commentAmount + 1);
            }
        }
    }

    @Override
    public void failedResponse(int statusCode, String error, Header[] headers) {
        ((YmtPluginActivity) outer.getContext()).dismissProgressDialog();
    }
}
