/*
 * Click handler that records a dynamic_go_click event and then opens UserDynamicDetailActivity for
 * the entity's dynamic_id. The stag extra is attached through the adapter's putStagExtra, and the
 * intent is started from the adapter's activity when there is one.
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

class UserBusinessCircleListAdapter$18 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;

    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$18(UserBusinessCircleListAdapter adapter, UserBusinessCircleEntity entity2) {
        this.adapter = adapter;
        this.entity = entity2;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            // When XClickUtil flags a fast repeat tap, the handler closes instrumentation and
            // returns without tracking or navigation.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$18");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, adapter.fromPage, null);
        // Only dynamic_id gates building the intent. The activity check comes later and decides
        // only whether the prepared intent is started.
        if (entity.dynamic_id != null) {
            Intent intent = UserDynamicDetailActivity.getIntent2Me(entity.dynamic_id);
            adapter.putStagExtra(intent, entity);
            // If the adapter has no activity, the intent with its stag extra is built but dropped,
            // and the click only records the event.
            if (adapter.activity != null) {
                adapter.activity.startActivity(intent);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
