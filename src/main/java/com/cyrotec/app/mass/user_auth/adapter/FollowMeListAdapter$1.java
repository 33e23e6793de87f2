/*
 * Click handler attached to the avatar of a follow-list row; it opens the user card for that row's
 * customer, tagged with the current page name. It drops fast repeat clicks, then logs the click
 * and reports it to analytics. The instrumentation enter and exit calls bracket the whole handler.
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

class FollowMeListAdapter$1 implements View.OnClickListener {
    final FollowMeListAdapter adapter;
    final FollowCustomerInfoEntity entity;

    FollowMeListAdapter$1(FollowMeListAdapter followMeListAdapter, FollowCustomerInfoEntity followCustomerInfoEntity) {
        this.adapter = followMeListAdapter;
        this.entity = followCustomerInfoEntity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The exit call is needed on this early return too, so every onClickEventEnter is paired
        // with an exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/FollowMeListAdapter$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Uses the entity captured when the row was bound, so the card matches the row the
        // listener was attached to.
        PluginWorkHelper.showUserCard(entity.client_customer_id, BaseYMTApp.getApp().getCurrentPageName());
        NBSActionInstrumentation.onClickEventExit();
    }
}
