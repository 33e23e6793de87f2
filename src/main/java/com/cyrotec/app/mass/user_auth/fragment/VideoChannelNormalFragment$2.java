/*
 * Back-button handler for the title bar. After the instrumentation hooks and two double-click
 * guards, it finishes the hosting plugin activity.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class VideoChannelNormalFragment$2 implements View.OnClickListener {
    final VideoChannelNormalFragment fragment;

    public void onClick(View view) 

{
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Every early return calls onClickEventExit first, so each onClickEventEnter stays paired
        // with an exit.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
             NBSActionInstrumentation.onClickEventExit();
			return;
		}
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/fragment/VideoChannelNormalFragment$2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // A second throttle check, given 500 as its interval argument, can also drop the click.
        if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
             NBSActionInstrumentation.onClickEventExit();
			return;
		}
        this.fragment.getPluginActivity().finish();
     
        	NBSActionInstrumentation.onClickEventExit();
	}

    VideoChannelNormalFragment$2(VideoChannelNormalFragment fragment) {
        this.fragment = fragment;
    }
}
