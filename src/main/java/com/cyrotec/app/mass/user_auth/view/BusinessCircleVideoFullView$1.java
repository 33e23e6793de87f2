/*
 * Click handler for the author row of a video card. It drops fast repeat taps, records a
 * circle_click_avatar statistics event, and then opens the author's card. A non-empty card URL is
 * opened directly; otherwise the card is opened from the numeric customer ID.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCircleVideoFullView$1 implements View.OnClickListener {
    final BusinessCircleVideoFullView outerView;
    /**
     * The page identifier, sent as the fourth argument of the statistics event.
     */
    final String sourcePage;
    final UserBusinessCircleEntity entity;

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Repeated taps within the helper's interval are ignored. The exit hook still runs, so
        // each enter call is paired with an exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleVideoFullView$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        StatServiceUtil.trackEvent("circle_click_avatar", "", "", sourcePage, null);

        // A non-empty stag_url_usercard takes precedence over the showUserCard path below.
        if (!TextUtils.isEmpty(entity.stag_url_usercard)) {//个人名片
            PluginWorkHelper.jump(entity.stag_url_usercard, "");
        } else {//原有
            // customer_id must parse as a long. The view installs this listener only when
            // customer_id is non-empty, but a non-numeric value would throw NumberFormatException
            // here.
            PluginWorkHelper.showUserCard(Long.parseLong(entity.customer_id), BaseYMTApp.getApp().getCurrentPageName(),
                    entity.dynamic_id, entity.getStag());

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    BusinessCircleVideoFullView$1(final BusinessCircleVideoFullView businessCircleVideoFullView, final String s, final UserBusinessCircleEntity userBusinessCircleEntity) {
        this.outerView = businessCircleVideoFullView;
        this.sourcePage = s;
        this.entity = userBusinessCircleEntity;
    }
}
