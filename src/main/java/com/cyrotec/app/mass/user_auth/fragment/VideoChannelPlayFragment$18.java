/*
 * Click listener for the title icon, set in initFragments; it opens the icon's target_url through
 * PluginWorkHelper.jump.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
class VideoChannelPlayFragment$18 implements View.OnClickListener {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$18(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(12616);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // XClickUtil.isFastDoubleClick, keyed by this listener's hashCode and the view, drops
        // repeated taps; the early return still closes both traces.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(12616);
            return;
        }
        LocalLog.log(v);
        // The return value is discarded, so this check never blocks the jump below.
        OnSingleClickListenerUtil.isQuickDoubleClick(500);
        // The jump needs titleIcon set and a non-empty target_url; TextUtils.isEmpty treats null
        // and "" alike.
        if (!(this.fragment.titleIcon == null || TextUtils.isEmpty(this.fragment.titleIcon.target_url))) {
            PluginWorkHelper.jump(this.fragment.titleIcon.target_url);
        }
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(12616);
    }
}
