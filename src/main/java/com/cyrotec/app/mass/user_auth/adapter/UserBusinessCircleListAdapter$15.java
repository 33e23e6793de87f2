/*
 * Click handler that sends two tracking events, dynamic_go_click and click_sub_list, and then
 * jumps to the entity's target_url. The second event also carries that same target_url, so
 * analytics can tell which link was followed.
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

class UserBusinessCircleListAdapter$15 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;

    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$15(UserBusinessCircleListAdapter adapter, UserBusinessCircleEntity entity2) {
        this.adapter = adapter;
        this.entity = entity2;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Repeat taps flagged for this listener's hashCode return here, keeping the
        // instrumentation enter and exit calls paired.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$15");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, adapter.fromPage, null);
        // The array passes the event name and then the strings "source", target_url, "function"
        // and fromPage, in that order, so the target link and the source page go along with the
        // event.
        StatServiceUtil.trackEvent(new String[]{"click_sub_list", "source", entity.target_url, "function", adapter.fromPage});
        PluginWorkHelper.jump(entity.target_url);
        NBSActionInstrumentation.onClickEventExit();
    }
}
