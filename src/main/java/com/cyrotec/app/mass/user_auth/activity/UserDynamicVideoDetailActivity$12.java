/*
 * Clickable span drawn in a fixed color with no underline; its click handler only applies the
 * repeat-tap filter and logs the view.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
class UserDynamicVideoDetailActivity$12 extends ClickableSpan {
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$12(UserDynamicVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(9767);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Unlike the topic span, no navigation follows here; both branches just close the
        // instrumentation and trace brackets.
        if(!XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            LocalLog.log(view);
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(9767);
            return;
        }

        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(9767);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        AppMethodBeat.i(9766);
        super.updateDrawState(paint);
        // ClickableSpan.updateDrawState, called just above, sets the link color first, so this
        // fixed ARGB int overrides it.
        paint.setColor(-10587494);
        paint.setUnderlineText(false);
        AppMethodBeat.o(9766);
    }
}
