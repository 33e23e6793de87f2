/*
 * Click handler for the live-button text label; it records the same live_button event and jumps to
 * the same live_button URL as the icon's handler, so tapping the text or the icon gives one
 * result. Fast repeated clicks return early after the paired instrumentation exit call.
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

class BusinessCirclePublishDynamicView$3 implements View.OnClickListener {
    final BusinessCirclePublishDynamicView dynamicView;
    final UserBusinessCircleEntity entity;

    BusinessCirclePublishDynamicView$3(BusinessCirclePublishDynamicView dynamicView, UserBusinessCircleEntity entity) {
        this.dynamicView = dynamicView;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The check is given this listener's hashCode and the clicked view; when it reports a fast
        // repeat, the click is ignored.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCirclePublishDynamicView$3");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("publish_dynamic_view", "function", "live_button");
        PluginWorkHelper.jump(this.entity.live_button.url);
        NBSActionInstrumentation.onClickEventExit();
    }
}
