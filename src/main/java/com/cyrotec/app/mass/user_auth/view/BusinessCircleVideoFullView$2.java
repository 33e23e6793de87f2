/*
 * Click handler for the comment area of a video card. It drops fast repeat taps, sends a
 * dynamic_go_click event tagged with the entry's style and source page, and opens the entry's
 * target URL with click_zone=comment appended.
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

class BusinessCircleVideoFullView$2 implements View.OnClickListener {
    final BusinessCircleVideoFullView outerView;
    final UserBusinessCircleEntity entity;
    final String sourcePage;

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A fast repeat tap returns before any logging or tracking, and the exit hook stays paired
        // with the enter hook.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleVideoFullView$2");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, sourcePage, null);
        // Nothing is opened when target_url is null or empty, but the event above has already been
        // recorded. The suffix starts with '&', so target_url must already carry a query string.
        if (!TextUtils.isEmpty(entity.target_url)) {
            PluginWorkHelper.jump(entity.target_url + "&click_zone=comment");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    BusinessCircleVideoFullView$2(final BusinessCircleVideoFullView businessCircleVideoFullView, final UserBusinessCircleEntity userBusinessCircleEntity, final String s) {
        this.outerView = businessCircleVideoFullView;
        this.entity = userBusinessCircleEntity;
        this.sourcePage = s;
    }
}
