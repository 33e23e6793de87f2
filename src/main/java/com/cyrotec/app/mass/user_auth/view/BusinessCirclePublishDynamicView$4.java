/*
 * Click handler for the whole publish header: after the debounce check, logging and click
 * tracking, it acts only when the entity has a non-empty target_url. In that case it records a
 * dynamic_go_click event tagged with the entity's style and the page source, then jumps to that
 * URL. With an empty or null target_url, the tap gets no further reaction beyond the tracking
 * calls.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCirclePublishDynamicView$4 implements View.OnClickListener {
    final BusinessCirclePublishDynamicView dynamicView;
    final UserBusinessCircleEntity entity;
    /**
     * Page source passed through from setUpView; it is used only as a label on the
     * dynamic_go_click event.
     */
    final String pageSource;

    BusinessCirclePublishDynamicView$4(BusinessCirclePublishDynamicView dynamicView, UserBusinessCircleEntity entity, String pageSource) {
        this.dynamicView = dynamicView;
        this.entity = entity;
        this.pageSource = pageSource;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCirclePublishDynamicView$4");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (!TextUtils.isEmpty(this.entity.target_url)) {
            StatServiceUtil.trackEvent("dynamic_go_click", "click", this.entity.style, this.pageSource, null);
            PluginWorkHelper.jump(this.entity.target_url);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
