/*
 * Records a "dynamic_go_click" event built from the entry's style and the adapter's source. It
 * then jumps straight to the entry's target_url with no title. The URL goes to jump without any
 * null or empty check in this class.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$8 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;
    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$8(final UserBusinessCircleListAdapter adapter, final UserBusinessCircleEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A quick repeat tap ends the handler here, still closing the instrumentation call.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$8");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("dynamic_go_click", "click", this.entity.style, this.adapter.source, null);
        // Tracking comes first, so the event is recorded even if the jump does nothing for an
        // empty URL.
        PluginWorkHelper.jump(this.entity.target_url);
        NBSActionInstrumentation.onClickEventExit();
    }
}
