/*
 * Click handler that records a dynamic_go_click event with the entity's style and the adapter's
 * fromPage, and then opens target_url through PluginWorkHelper.jump.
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

class UserBusinessCircleListAdapter$14 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;

    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$14(UserBusinessCircleListAdapter adapter, UserBusinessCircleEntity entity2) {
        this.adapter = adapter;
        this.entity = entity2;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When XClickUtil flags a fast repeat tap for this listener's hashCode, the handler closes
        // instrumentation and returns before any tracking.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$14");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        // The event comes first, so an accepted click is counted even if the jump that follows
        // leaves the page.
        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, adapter.fromPage, null);
        PluginWorkHelper.jump(entity.target_url);
        NBSActionInstrumentation.onClickEventExit();
    }
}
