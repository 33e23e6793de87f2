/*
 * Click handler set on the card view itself. It drops fast repeat taps, records a dynamic_go_click
 * event, and opens target_url unchanged, without a click_zone suffix.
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

class BusinessCircleVideoFullView$5 implements View.OnClickListener {
    final BusinessCircleVideoFullView outerView;
    final UserBusinessCircleEntity entity;
    final String sourcePage;

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleVideoFullView$5");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, sourcePage, null);
        // There is no empty check here because setUpView installs this listener only when
        // target_url is non-empty and clears the card's listener otherwise.
        PluginWorkHelper.jump(entity.target_url);
        NBSActionInstrumentation.onClickEventExit();
    }

    BusinessCircleVideoFullView$5(final BusinessCircleVideoFullView businessCircleVideoFullView, final UserBusinessCircleEntity userBusinessCircleEntity, final String s) {
        this.outerView = businessCircleVideoFullView;
        this.entity = userBusinessCircleEntity;
        this.sourcePage = s;
    }
}
