/*
 * Click handler attached to the nickname of a follow-list row; like FollowMeListAdapter$1, it
 * opens the user card for that row's customer with the current page name. Fast repeat clicks are
 * dropped, and the click is logged and reported to analytics. Enter and exit instrumentation calls
 * wrap the handler.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class FollowMeListAdapter$2 implements View.OnClickListener {
    final FollowMeListAdapter adapter;
    final FollowCustomerInfoEntity entity;

    FollowMeListAdapter$2(FollowMeListAdapter followMeListAdapter, FollowCustomerInfoEntity followCustomerInfoEntity) {
        this.adapter = followMeListAdapter;
        this.entity = followCustomerInfoEntity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Early return still calls onClickEventExit to keep enter and exit paired.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/FollowMeListAdapter$2");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // client_customer_id comes from the entity captured at bind time, not from the adapter's
        // current list.
        PluginWorkHelper.showUserCard(entity.client_customer_id, BaseYMTApp.getApp().getCurrentPageName());
        NBSActionInstrumentation.onClickEventExit();
    }
}
