/*
 * Click handler that records a dynamic_go_click event and then opens UserDynamicDetailActivity for
 * the entity's dynamic_id. The intent comes from UserDynamicDetailActivity.getIntent2Me and gets
 * the entity's stag through the adapter's putStagExtra. It is started from the adapter's activity.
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

class UserBusinessCircleListAdapter$17 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;

    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$17(UserBusinessCircleListAdapter adapter, UserBusinessCircleEntity entity2) {
        this.adapter = adapter;
        this.entity = entity2;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Repeat taps reported for this listener's hashCode return early, after the matching
        // instrumentation exit call.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$17");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, adapter.fromPage, null);
        // Both dynamic_id and the adapter's activity are checked before the intent is built.
        // Without a host activity, no intent is created and the click only records the event.
        if (entity.dynamic_id != null && adapter.activity != null) {
            Intent intent = UserDynamicDetailActivity.getIntent2Me(entity.dynamic_id);
            // The stag extra is added before startActivity, so the detail screen receives it in
            // its launch intent.
            adapter.putStagExtra(intent, entity);
            adapter.activity.startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
