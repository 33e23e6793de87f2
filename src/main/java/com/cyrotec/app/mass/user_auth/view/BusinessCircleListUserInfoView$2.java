/*
 * Click handler for the nickname. It opens the same user card as the avatar handler, but it
 * records no source-tagged stat event, so it is built with only the view and the entity.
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
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCircleListUserInfoView$2 implements View.OnClickListener {
    final BusinessCircleListUserInfoView outerView;
    final UserBusinessCircleEntity entity;

    BusinessCircleListUserInfoView$2(BusinessCircleListUserInfoView outerView, UserBusinessCircleEntity entity) {
        this.outerView = outerView;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When XClickUtil reports a fast repeat click on this handler, the click is dropped; exit
        // is still called so the instrumentation bracket closes.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListUserInfoView$2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        //如果有新的标识就跳转新的标识，如果没有就跳老的标识
        if (!TextUtils.isEmpty(entity.stag_url_usercard)) {
            PluginWorkHelper.jump(entity.stag_url_usercard, "");
        } else {
            // Long.parseLong throws NumberFormatException on a non-numeric customer_id; this
            // branch runs only when stag_url_usercard is empty.
            PluginWorkHelper.showUserCard(Long.parseLong(entity.customer_id), BaseYMTApp.getApp().getCurrentPageName(), entity.dynamic_id, entity.getStag());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
