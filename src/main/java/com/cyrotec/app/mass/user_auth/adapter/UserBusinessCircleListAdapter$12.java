/*
 * Click handler that records a dynamic_go_click event and then navigates. It goes to target_url
 * when that is non-empty. Otherwise it opens the dynamic's detail page by dynamic_id, passing the
 * stag built by the adapter for this entity.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$12 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;

    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$12(UserBusinessCircleListAdapter adapter, UserBusinessCircleEntity entity2) {
        this.adapter = adapter;
        this.entity = entity2;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A fast repeat click on this listener returns early, after closing the instrumentation
        // span opened just above.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$12");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, adapter.fromPage, null);
        // TextUtils.isEmpty treats null and "" alike, so either one sends the click to the
        // detail-page branch.
        if (TextUtils.isEmpty(entity.target_url)) {
            // When target_url is empty and dynamic_id is null, the click only records the event
            // and navigates nowhere.
            if (entity.dynamic_id != null) {
                PluginWorkHelper.goDynamicDetails(entity.dynamic_id, adapter.buildStag(entity));
            }
        } else {
            PluginWorkHelper.jump(entity.target_url);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
