/*
 * Success callback for a reply posted from the comment input. When every page has loaded, it adds
 * the new reply to the comment list. It then shows a success toast and resets the input.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.linstener.onAddCommenSuccessLinstener;
import com.cyrotec.app.util.ToastUtil;

class UserDynamicVideoDetailActivity$7$1 implements onAddCommenSuccessLinstener {
    final /* synthetic */ UserDynamicVideoDetailActivity$7 this$1;
    final /* synthetic */ BusinessCircleCommentEntity val$replyTo;

    UserDynamicVideoDetailActivity$7$1(UserDynamicVideoDetailActivity$7 this$1, BusinessCircleCommentEntity businessCircleCommentEntity) {
        this.this$1 = this$1;
        this.val$replyTo = businessCircleCommentEntity;
    }

    @Override
    public void onCommentAdded(String content, long id) {
        AppMethodBeat.i(10740);
        // The reply is appended locally only once hasMore is false, meaning the list already holds
        // the last page. Otherwise the local list is left unchanged.
        if (!this.this$1.this$0.hasMore) {
            BusinessCircleCommentEntity entity = new BusinessCircleCommentEntity();
            entity.id = id;
            entity.content = content;
            // The reply is addressed to the author of the tapped comment. The sender fields come
            // from the signed-in user.
            entity.to_customer_name = this.val$replyTo.from_customer_name;
            entity.to_customer_id = this.val$replyTo.from_customer_id;
            entity.from_customer_name = UserInfoManager.getInstance().getCustomerName();
            entity.from_customer_id = UserInfoManager.getInstance().getCustomerId();
            // The time label is a fixed string, not a formatted time.
            entity.msg_time = "刚刚";
            entity.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
            this.this$1.this$0.comments.add(entity);
            this.this$1.this$0.commentAdapter.notifyDataSetChanged();
        }
        ToastUtil.show("评论提交成功");
        // The reply was sent either way: the comment input goes back to commenting on the post.
        this.this$1.this$0.showCommentInput(false, 0, 0);
        AppMethodBeat.o(10740);
    }
}
