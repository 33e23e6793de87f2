/*
 * Click handler for the publish header's dynamic-button area: after the instrumentation enter call
 * it drops fast repeated clicks; otherwise it logs and tracks the click, records a
 * publish_dynamic_view event labelled image_video_button and jumps to the URL in the entity's
 * dynamic_button. Each path, including the early return, makes the matching exit call, so enter
 * and exit stay paired.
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

class BusinessCirclePublishDynamicView$1 implements View.OnClickListener {
    final BusinessCirclePublishDynamicView dynamicView;
    /**
     * The click reads dynamic_button from this entity without a check, so the owning view attaches
     * this listener only when dynamic_button is non-null.
     */
    final UserBusinessCircleEntity entity;

    BusinessCirclePublishDynamicView$1(BusinessCirclePublishDynamicView dynamicView, UserBusinessCircleEntity entity) {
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
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCirclePublishDynamicView$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("publish_dynamic_view", "function", "image_video_button");
        PluginWorkHelper.jump(this.entity.dynamic_button.url);
        NBSActionInstrumentation.onClickEventExit();
    }
}
