/*
 * Listener for comment-area events: a comment click calls hideImm and scrolls the list, and a
 * reply request is passed on to handleReplyRequest.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user_auth.linstener.onCommentOnClickLinstener;

class UserDynamicVideoDetailActivity$17 implements onCommentOnClickLinstener {
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$17(UserDynamicVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentClicked() {
        AppMethodBeat.i(10412);
        this.activity.hideImm();
        // setSelection(1) runs only when the adapter has at least two rows, so position 1 exists.
        if(this.activity.listView != null && this.activity.commentAdapter != null && this.activity.commentAdapter.getCount() > 1) {
            this.activity.listView.setSelection(1);
        }

        AppMethodBeat.o(10412);
    }

    @Override
    public void onReplyRequested() {
        AppMethodBeat.i(10413);
        this.activity.handleReplyRequest();
        AppMethodBeat.o(10413);
    }
}
