/*
 * Applies a successfully posted comment to the player screen without reloading the list. It clears
 * both inputs, builds a local BusinessCircleCommentEntity from the submitted text and the
 * signed-in user, and puts it at the top of the list. It then pushes the new total to the current
 * supply item, its GroundVideoFragment and the count label. The submitted text is captured at
 * construction, since handleAddComment reads it only from this field.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.fragment.GroundVideoFragment;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.entity.SupplyItemInSupplyListEntity;
import com.cyrotec.app.plugin.common.util.DialogHelper;

import org.apache.http.Header;

class GroundPlayerActivity$3 extends APICallback<UserInfoApi.AddCommentResponse> {
    final GroundPlayerActivity activity;

    final String content;


    GroundPlayerActivity$3(GroundPlayerActivity activity, String str) {

        this.activity = activity;
        this.content = str;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse apiResponse) {
        handleAddComment(request, (UserInfoApi.AddCommentResponse) apiResponse);
    }

    public void handleAddComment(IAPIRequest request, UserInfoApi.AddCommentResponse response) {
        // Only a non-null response to an AddCommentRequest is handled. The dialog is dismissed
        // before the status check, so an error status also closes it.
        if ((request instanceof UserInfoApi.AddCommentRequest) && response != null) {
            DialogHelper.dismissProgressDialog();
            if (!response.isStatusError()) {
                // The inline edit text and the comment dialog are each reset on their own, because
                // either may be null.
                if (this.activity.commentEditText != null) {
                    this.activity.commentEditText.setText("");
                    this.activity.commentEditText.setHint("我也来说说...");
                    // hideImm is called only when the hosting activity is a YmtPluginActivity.
                    if (this.activity.getActivity() instanceof YmtPluginActivity) {
                        ((YmtPluginActivity) this.activity.getActivity()).hideImm();
                    }
                }
                if (this.activity.commentDialog != null) {
                    this.activity.commentDialog.setText("");
                    this.activity.commentDialog.setHint("我也来说说...");
                }
                BusinessCircleCommentEntity commentEntity = new BusinessCircleCommentEntity();
                commentEntity.content = this.content;
                // The entry uses a fixed display label for msg_time and id 0L rather than values
                // from the response.
                commentEntity.msg_time = "刚刚";
                commentEntity.from_customer_id = UserInfoManager.getInstance().getCustomerId();
                commentEntity.from_customer_name = UserInfoManager.getInstance().getCustomerName();
                commentEntity.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
                commentEntity.id = 0L;
                // lz is set to 1 only when the signed-in customer id equals the activity's
                // customerId; otherwise it keeps the entity's default.
                if (UserInfoManager.getInstance().getCustomerId() == this.activity.customerId) {
                    commentEntity.lz = 1;
                }
                // A pending reply target fills the to_ fields. It is cleared at the end, so the
                // next comment is not addressed to the same person.
                if (this.activity.replyTargetComment != null) {
                    commentEntity.to_customer_name = this.activity.replyTargetComment.from_customer_name;
                    commentEntity.to_customer_id = this.activity.replyTargetComment.from_customer_id;
                }
                // Index 0 puts the new comment at the top. commentCount then goes, e.g., from 4 to
                // 5, and that value is copied to every place below.
                this.activity.commentList.add(0, commentEntity);
                this.activity.commentAdapter.notifyDataSetChanged();
                this.activity.commentCount++;
                // The bounds and null checks keep a currentPosition beyond either list from
                // throwing. The fragment is updated only if it is a GroundVideoFragment.
                if (!(this.activity.supplyItems == null || this.activity.currentPosition >= this.activity.supplyItems.size() || this.activity.supplyItems.get(this.activity.currentPosition) == null)) {
                    ((SupplyItemInSupplyListEntity) this.activity.supplyItems.get(this.activity.currentPosition)).comment_num = this.activity.commentCount;
                }
                if (!(this.activity.fragments == null || this.activity.currentPosition >= this.activity.fragments.size() || this.activity.fragments.get(this.activity.currentPosition) == null || !(this.activity.fragments.get(this.activity.currentPosition) instanceof GroundVideoFragment))) {
                    ((GroundVideoFragment) this.activity.fragments.get(this.activity.currentPosition)).onSupplyChanged(this.activity.commentCount);
                }
                // With a count of 5, the label reads "全部评论(5)".
                this.activity.commentNumView.setText("全部评论(" + this.activity.commentCount + ")");
                this.activity.replyTargetComment = null;
            }
        }
    }

    @Override
    public void failedResponse(int statusCode, String errorResponse, Header[] headers) {
        // Failures close the dialog without calling super, so APICallback's default failure
        // handling does not run here.
        DialogHelper.dismissProgressDialog();
    }
}
