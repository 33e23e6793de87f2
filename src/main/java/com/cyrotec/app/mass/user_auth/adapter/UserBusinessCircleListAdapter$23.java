/*
 * Handles a tap that opens a dynamic. It records a dynamic_go_click event with the entity's style
 * and the adapter's source page, then ignores guide entries. Other entries are routed like the
 * comment-detail handler: to target_url for the listed styles, or else to the dynamic detail page.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$23 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;
    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$23(UserBusinessCircleListAdapter adapter, UserBusinessCircleEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$23");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // The event is sent before the guide check, so taps on guide entries are counted even
        // though they open nothing.
        StatServiceUtil.trackEvent("dynamic_go_click", "click", this.entity.style, adapter.fromPage, null);
        if ("guide".equals(entity.style)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Same rule as UserBusinessCircleListAdapter$21: target_url is used only if it is
        // non-empty and the style is one of these five; otherwise a non-null dynamic_id opens the
        // detail page, and with neither the tap only records the event.
        if (!TextUtils.isEmpty(this.entity.target_url) && ("article".equals(this.entity.style) || "qa".equals(this.entity.style) || "left_pic".equals(this.entity.style) || "video_full".equals(this.entity.style) || "sub_list".equals(this.entity.style))) {
            PluginWorkHelper.jump(this.entity.target_url);
        } else if (this.entity.dynamic_id != null) {
            PluginWorkHelper.goDynamicDetails(this.entity.dynamic_id, adapter.buildStag(this.entity));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
