/*
 * Opens the detail screen for a circle entry when its row element is tapped. After the repeat-tap
 * filter and local and auto-track logging, it records "dynamic_go_click" with the entry's style
 * and the adapter's source. It then builds the detail intent from the entry's dynamic_id and lets
 * the adapter add extra data through putStagExtra. The screen is started from the adapter's
 * activity.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.activity.UserDynamicDetailActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$3 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;
    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$3(final UserBusinessCircleListAdapter adapter, final UserBusinessCircleEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Repeat taps exit early, still calling onClickEventExit so enter and exit stay paired.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$3");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("dynamic_go_click", "click", this.entity.style, this.adapter.source, null);
        // Both dynamic_id and the host activity must be non-null; if either is missing the tap is
        // tracked but no screen opens.
        if (this.entity.dynamic_id != null && this.adapter.activity != null) {
            final Intent intent2Me = UserDynamicDetailActivity.getIntent2Me(this.entity.dynamic_id);
            // Extras are added before startActivity, since the intent is handed off at launch.
            this.adapter.putStagExtra(intent2Me, this.entity);
            this.adapter.activity.startActivity(intent2Me);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
