/*
 * Item click listener for the comment list. It runs two repeat checks, XClickUtil first and then
 * the 500 ms OnSingleClickListenerUtil check, and every branch closes the click and method traces
 * before returning.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;

@NBSInstrumented
class VideoChannelPlayFragment$3 implements AdapterView.OnItemClickListener {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$3(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        AppMethodBeat.i(12175);
        NBSActionInstrumentation.onItemClickEnter(view, i, this);
        // OnSingleClickListenerUtil is asked only when XClickUtil has not already flagged a
        // repeat.
        if (XClickUtil.isFastDoubleClick()) {
            NBSActionInstrumentation.onItemClickExit();
            AppMethodBeat.o(12175);
            return;
        } else if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
            NBSActionInstrumentation.onItemClickExit();
            AppMethodBeat.o(12175);
            return;
        } else {
            NBSActionInstrumentation.onItemClickExit();
            AppMethodBeat.o(12175);
            return;
        }
    }
}
