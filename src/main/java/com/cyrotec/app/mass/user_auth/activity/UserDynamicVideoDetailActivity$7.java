/*
 * Handles taps on comment rows by opening the comment input as a reply to the tapped comment. It
 * drops fast repeated taps, maps the list position to a comment and skips the user's own comments.
 * It then shows the input with three callbacks, for a posted reply, for praise and for the box
 * opening or closing, and collapses the video.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;

@NBSInstrumented
class UserDynamicVideoDetailActivity$7  implements AdapterView.OnItemClickListener{

    final /* synthetic */ UserDynamicVideoDetailActivity  this$0;

    UserDynamicVideoDetailActivity$7(UserDynamicVideoDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, int position, long id) {
        AppMethodBeat.i(10879);
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Every return path calls onItemClickExit and AppMethodBeat.o, so the instrumentation
        // enter and exit calls stay paired.
        if (XClickUtil.isFastDoubleClick()) {
            NBSActionInstrumentation.onItemClickExit();
            AppMethodBeat.o(10879);
            return;
        }
        // List positions are one ahead of the comment index: position 3 reads comments.get(2).
        // Position 0, or anything past the adapter count, is ignored.
        if (position - 1 < 0 || position - 1 >= this.this$0.commentAdapter.getCount()) {
            NBSActionInstrumentation.onItemClickExit();
            AppMethodBeat.o(10879);
            return;
        }
        // The click is tracked before the input and self-reply checks, so it is counted even when
        // no reply box opens.
        StatServiceUtil.trackEvent("comment_click", "function", "click");
        if (this.this$0.commentInputView != null) {
            BusinessCircleCommentEntity replyTo = (BusinessCircleCommentEntity) this.this$0.comments.get(position - 1);
            // Tapping a comment written by the signed-in user opens nothing.
            if (UserInfoManager.getInstance().getCustomerId() == replyTo.from_customer_id) {
                NBSActionInstrumentation.onItemClickExit();
                AppMethodBeat.o(10879);
                return;
            }
            this.this$0.commentInputView.showWithInfo(replyTo.from_customer_name, this.this$0.dynamicId, replyTo.from_customer_id, this.this$0.replyUserId, replyTo.id, true, 0, 0,
                    new UserDynamicVideoDetailActivity$7$1(this, replyTo),
                    new UserDynamicVideoDetailActivity$7$2(this), new UserDynamicVideoDetailActivity$7$3(this));
            this.this$0.collapseVideo();
        }
        NBSActionInstrumentation.onItemClickExit();
        AppMethodBeat.o(10879);
    }
}
