/*
 * Click listener that opens the publish_moments page. HeadLineActivity installs it on the publish
 * tab when no publish action URL is available. A fast double click is ignored once the
 * instrumentation bracket is closed; otherwise the click is logged and tracked before the jump.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class HeadLineActivity$3 implements View.OnClickListener {
    final HeadLineActivity activity;


    HeadLineActivity$3(HeadLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else {
            LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$3");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        PluginWorkHelper.jump("publish_moments");
        NBSActionInstrumentation.onClickEventExit();
    }
}
