/*
 * Listener for a successfully posted comment. It may append a locally built comment entity to the
 * activity's list, refresh the adapter and raise the count in commentNumView; then it shows a
 * success toast. The entity is filled from the posted content and id plus UserInfoManager values,
 * not fetched again.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.linstener.onAddCommenSuccessLinstener;
import com.cyrotec.app.util.ToastUtil;

class UserDynamicVideoDetailActivity$15 implements onAddCommenSuccessLinstener {
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$15(UserDynamicVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentAdded(String content, long commentId) {
        AppMethodBeat.i(10713);
        // The comment is appended only when no more pages remain, so it lands at the real end of
        // the list. Otherwise the list and count stay as they are; the toast follows either way.
        if(!this.activity.hasMore) {
            BusinessCircleCommentEntity entity = new BusinessCircleCommentEntity();
            entity.id = commentId;
            entity.from_customer_id = UserInfoManager.a().d();
            entity.content = content;
            entity.to_customer_name = "";
            entity.from_customer_name = UserInfoManager.a().s();
            // Fixed display text stands in place of a real timestamp.
            entity.msg_time = "刚刚";
            entity.avatar_url = UserInfoManager.a().p();
            this.activity.comments.add(entity);
            this.activity.commentAdapter.notifyDataSetChanged();
            // The tag holds the current count as an Integer. If the view or tag is missing, the
            // comment is still added but the count is left alone.
            if(this.activity.commentNumView != null && this.activity.commentNumView.getTag() != null) {
                int count = ((Integer)this.activity.commentNumView.getTag()).intValue() + 1;
                // For example, a tag of 4 becomes 5 and the text becomes "5"; the label text is
                // used only when the result is 0.
                this.activity.commentNumView.setText(count == 0 ? "评论" : ("" + count));
                this.activity.commentNumView.setTag(Integer.valueOf(count));
            }
        }
        ToastUtil.a("评论提交成功");

        AppMethodBeat.o(10713);
    }
}
