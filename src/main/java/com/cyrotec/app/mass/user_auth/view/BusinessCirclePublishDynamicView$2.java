/*
 * Click handler for the live-button icon in the publish header: fast repeated clicks are dropped
 * after the instrumentation exit call; otherwise the click is logged and tracked, a
 * publish_dynamic_view event labelled live_button is recorded and navigation goes to the URL in
 * the entity's live_button.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCirclePublishDynamicView$2 implements View.OnClickListener {
    final BusinessCirclePublishDynamicView dynamicView;
    final UserBusinessCircleEntity entity;

    BusinessCirclePublishDynamicView$2(BusinessCirclePublishDynamicView dynamicView, UserBusinessCircleEntity entity) {
        this.dynamicView = dynamicView;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCirclePublishDynamicView$2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("publish_dynamic_view", "function", "live_button");
        // live_button is dereferenced without a check; the owning view attaches this listener only
        // inside its live_button != null branch.
        PluginWorkHelper.jump(this.entity.live_button.url);
        NBSActionInstrumentation.onClickEventExit();
    }
}
