/*
 * Click handler that sends a circle_click_avatar event and a click_sub_list event, and then jumps
 * to the entity's target_url. The second event records that URL together with the adapter's
 * fromPage.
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

class UserBusinessCircleListAdapter$16 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;

    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$16(UserBusinessCircleListAdapter adapter, UserBusinessCircleEntity entity2) {
        this.adapter = adapter;
        this.entity = entity2;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A fast repeat tap on this listener exits here after closing the instrumentation span, so
        // neither event is sent twice.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$16");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        StatServiceUtil.trackEvent("circle_click_avatar", "", "", adapter.fromPage, null);
        // The event name is followed by "source", target_url, "function" and fromPage in that
        // order, which ties the followed link to the page that showed the row.
        StatServiceUtil.trackEvent(new String[]{"click_sub_list", "source", entity.target_url, "function", adapter.fromPage});
        PluginWorkHelper.jump(entity.target_url);
        NBSActionInstrumentation.onClickEventExit();
    }
}
