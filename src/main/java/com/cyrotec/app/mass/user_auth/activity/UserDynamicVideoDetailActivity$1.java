/*
 * Click handler for the comment button: after filtering rapid repeat taps, it opens the activity's
 * comment input at the activity's stored input position, but only when both dynamicId and
 * replyUserId are non-zero.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * 点击评论按钮
 */
@NBSInstrumented
class UserDynamicVideoDetailActivity$1 implements View.OnClickListener {
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$1(UserDynamicVideoDetailActivity userDynamicVideoDetailActivity) {
        this.activity = userDynamicVideoDetailActivity;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(9799);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The repeat-tap check is keyed on this listener's hashCode and the view; a filtered tap
        // skips straight to the exit calls.
        if (!XClickUtil.isFastDoubleClick(this.hashCode(),v)){
            LocalLog.log(v);
            // A zero in either id makes the tap a no-op, with no StatServiceUtil.c call and no
            // input shown.
            if (this.activity.dynamicId != 0 && this.activity.replyUserId != 0) {
                StatServiceUtil.c("video_comment_click", "", "");
                this.activity.showCommentInput(true, this.activity.inputPositionX, this.activity.inputPositionY);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(9799);
    }
}
