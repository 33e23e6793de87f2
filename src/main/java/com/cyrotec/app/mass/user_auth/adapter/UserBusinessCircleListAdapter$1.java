/*
 * Handles a tap on a business circle list row by recording the row's position on the adapter,
 * sending a tracking event and opening the poster's user card. The entity's stag_url_usercard link
 * is used when it is non-empty. Only when that link is empty, and both customer_id and dynamic_id
 * are set, does it fall back to PluginWorkHelper.showUserCard.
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
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$1 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;
    final int position;

    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$1(UserBusinessCircleListAdapter adapter, int position, UserBusinessCircleEntity entity2) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity2;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The repeat-click check is keyed by this listener's hashCode, so a rapid second tap on
        // the same row returns here, still closing the instrumentation span opened above so enter
        // and exit stay paired.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        // Set before any navigation, so the adapter keeps the index of the last tapped row even if
        // opening the card fails.
        adapter.defaultIndex = position;
        StatServiceUtil.trackEvent("circle_click_avatar", "", "", adapter.fromPage, null);
        try {
            if (!TextUtils.isEmpty(entity.stag_url_usercard)) {
                PluginWorkHelper.jump(entity.stag_url_usercard, "");
            } else if (entity.customer_id != null && entity.dynamic_id != null) {
                // customer_id is a string parsed to long here, so a non-numeric value throws
                // NumberFormatException, which the catch below logs instead of letting it leave
                // onClick.
                PluginWorkHelper.showUserCard(Long.parseLong(entity.customer_id), BaseYMTApp.getApp().getCurrentPageName(), entity.dynamic_id, adapter.buildStag(entity));
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$1");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
