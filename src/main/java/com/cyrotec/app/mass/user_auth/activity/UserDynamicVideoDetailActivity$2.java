/*
 * Click handler for the praise button: after the repeat-tap filter, it passes the event name to
 * StatServiceUtil.c. If dynamicId and replyUserId are both non-zero, it asks commentInputView to
 * add a praise for the dynamic.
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
 * 点赞按钮
 */
@NBSInstrumented
class UserDynamicVideoDetailActivity$2 implements View.OnClickListener {
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$2(UserDynamicVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(10705);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(!XClickUtil.isFastDoubleClick(this.hashCode(),v)) {
            LocalLog.log(v);
            // The stat call comes before the id check, so it runs even when the praise is skipped,
            // unlike the comment button, where the call sits inside the check.
            StatServiceUtil.c("video_praise_click", "", "");
            if (this.activity.dynamicId != 0L && this.activity.replyUserId != 0L) {
                this.activity.commentInputView.addPraise(this.activity.dynamicId, this.activity.replyUserId);
            }
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(10705);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(10705);

    }
}
