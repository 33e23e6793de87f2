/*
 * Click handler for the ask text of the question-and-answer block: a fast repeat returns after the
 * paired exit call. Otherwise the click is logged and tracked, a dynamic_go_click event with the
 * entity's style and the click label is recorded, and navigation goes to target_url when it is
 * non-empty.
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

class BusinessCircleQAView$2 implements View.OnClickListener {
    final BusinessCircleQAView qaView;
    final String clickLabel;
    final UserBusinessCircleEntity entity;
    final String pageSource;

    BusinessCircleQAView$2(BusinessCircleQAView qaView, UserBusinessCircleEntity entity, String clickLabel, String pageSource) {
        this.qaView = qaView;
        this.entity = entity;
        this.clickLabel = clickLabel;
        this.pageSource = pageSource;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleQAView$2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("dynamic_go_click", "click", this.entity.style, this.clickLabel, null);
        if (!TextUtils.isEmpty(this.entity.target_url)) {
            PluginWorkHelper.jump(this.entity.target_url);
        } else {
            // Without a target_url, it opens the detail page for dynamic_id through the overload
            // that takes an extra true flag, unlike the grid-item handler, which uses the
            // two-argument form.
            PluginWorkHelper.goDynamicDetails(this.entity.dynamic_id, true, this.pageSource);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
