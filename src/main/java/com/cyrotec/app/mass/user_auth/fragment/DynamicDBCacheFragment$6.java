/*
 * Click handler for the follow-info header built by buildFollowInfoHeader. It records a click
 * event and opens the follow-me list.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class DynamicDBCacheFragment$6
    implements android.view.View.OnClickListener
{

    final DynamicDBCacheFragment fragment;

    DynamicDBCacheFragment$6(DynamicDBCacheFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both branches call onClickEventExit before returning, so each enter call is matched by
        // exactly one exit.
        if(XClickUtil.isFastDoubleClick(hashCode(), view))
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else
        {
            LocalLog.log(view, "com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$6");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            // The event carries empty type and value strings. The fragment's own state is not
            // changed by this click.
            StatServiceUtil.trackEvent("click_follow_info", "", "");
            PluginWorkHelper.goFollowMeList();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }
}
