/*
 * Handles a tap on a row's user entry. Rapid repeat taps are filtered out first, and the click is
 * logged and tracked. The handler then stores the row position as the adapter's defaultIndex.
 * Finally it opens either the entity's card URL or a user card built from the entity's customer
 * and dynamic ids.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$2 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;
    final int position;
    final UserBusinessCircleEntity entity;

    /**
     * Captures the adapter, the row position and the row's entity when the listener is created, so
     * a tap acts on the data that row was bound with.
     */
    UserBusinessCircleListAdapter$2(final UserBusinessCircleListAdapter adapter, final int position, final UserBusinessCircleEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A repeat tap inside the XClickUtil window ends the handler at once; onClickEventExit is
        // still called so every onClickEventEnter has a matching exit.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // defaultIndex is set before any navigation, so it changes even when neither branch below
        // opens anything.
        adapter.defaultIndex = this.position;
        try {
            // A non-empty stag_url_usercard takes priority; otherwise both customer_id and
            // dynamic_id must be non-null, and if neither condition holds the tap only updates
            // defaultIndex.
            if (!TextUtils.isEmpty(this.entity.stag_url_usercard)) {
                PluginWorkHelper.jump(this.entity.stag_url_usercard, "");
            } else if (this.entity.customer_id != null && this.entity.dynamic_id != null) {
                // Long.parseLong throws NumberFormatException on a non-numeric customer_id such as
                // "abc"; the catch below logs it so the tap does not crash the list.
                PluginWorkHelper.showUserCard(Long.parseLong(this.entity.customer_id), BaseYMTApp.getApp().getCurrentPageName(), this.entity.dynamic_id, adapter.buildStag(this.entity));
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$2");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
