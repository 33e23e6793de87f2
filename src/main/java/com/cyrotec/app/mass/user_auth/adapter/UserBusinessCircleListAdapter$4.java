/*
 * Sends the user to a circle entry's target_url. After the repeat-tap filter and logging, it
 * records a "circle_click_dest" event that carries the adapter's source and the URL itself. It
 * then asks PluginWorkHelper to jump there.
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

class UserBusinessCircleListAdapter$4 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;
    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$4(final UserBusinessCircleListAdapter adapter, final UserBusinessCircleEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A repeat tap keyed by this listener's hash code returns here after closing the
        // instrumentation call.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$4");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // Any exception from tracking or from the jump is logged locally and printed rather than
        // thrown. That way onClickEventExit below always runs and the tap cannot break the list.
        try {
            StatServiceUtil.trackEvent("circle_click_dest", "", "", this.adapter.source, this.entity.target_url);
            PluginWorkHelper.jump(this.entity.target_url);
        }
        catch (Exception ex) {
            LocalLog.log(ex, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$4");
            ex.printStackTrace();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
