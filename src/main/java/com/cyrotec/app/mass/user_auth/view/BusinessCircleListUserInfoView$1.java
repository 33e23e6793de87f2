/*
 * Click handler for a row's avatar. After the repeat-click guard it logs the click and records a
 * circle_click_avatar stat event that carries the source it was built with. It then opens the
 * user's card. setData builds a new instance on every bind, so the handler keeps the entity
 * reference and source string from that bind.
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

class BusinessCircleListUserInfoView$1 implements View.OnClickListener {
    final BusinessCircleListUserInfoView outerView;
    final String source;
    final UserBusinessCircleEntity entity;

    BusinessCircleListUserInfoView$1(BusinessCircleListUserInfoView outerView, String source, UserBusinessCircleEntity entity) {
        this.outerView = outerView;
        this.source = source;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // The NBSActionInstrumentation enter and exit calls bracket the handler, and each return
        // path calls onClickEventExit so the two stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListUserInfoView$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("circle_click_avatar", "", "", source, null);
        // A non-empty stag_url_usercard takes priority and is opened through jump. Otherwise the
        // card is opened by numeric customer id, together with the current page name, dynamic_id
        // and getStag().
        if (!TextUtils.isEmpty(entity.stag_url_usercard)) {
            PluginWorkHelper.jump(entity.stag_url_usercard, "");
        } else {
            // Long.parseLong throws NumberFormatException if customer_id is not a decimal number;
            // setData attaches this listener only when customer_id is non-empty.
            PluginWorkHelper.showUserCard(Long.parseLong(entity.customer_id), BaseYMTApp.getApp().getCurrentPageName(), entity.dynamic_id, entity.getStag());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
