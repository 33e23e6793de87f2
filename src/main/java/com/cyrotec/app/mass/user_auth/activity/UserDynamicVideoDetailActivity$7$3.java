/*
 * Open and close callbacks for the comment box that is shown when replying to a comment.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user_auth.linstener.onCommentOnClickLinstener;

class UserDynamicVideoDetailActivity$7$3 implements onCommentOnClickLinstener {
    final /* synthetic */ UserDynamicVideoDetailActivity$7 this$1;

    UserDynamicVideoDetailActivity$7$3(UserDynamicVideoDetailActivity$7 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onCommentBoxOpen() {
        AppMethodBeat.i(10884);
        this.this$1.this$0.hideImm();
        // Scrolls to position 1 only when the list and adapter exist and the adapter holds more
        // than one row. With zero or one row, the position stays as it is.
        if (!(this.this$1.this$0.listView == null || this.this$1.this$0.commentAdapter == null || this.this$1.this$0.commentAdapter.getCount() <= 1)) {
            this.this$1.this$0.listView.setSelection(1);
        }
        AppMethodBeat.o(10884);
    }

    @Override
    public void onCommentBoxClose() {
        AppMethodBeat.i(10885);
        // Closing the box collapses the video, as opening a reply does.
        this.this$1.this$0.collapseVideo();
        AppMethodBeat.o(10885);
    }
}
