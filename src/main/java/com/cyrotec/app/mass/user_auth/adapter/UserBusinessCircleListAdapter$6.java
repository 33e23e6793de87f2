/*
 * Records a "dynamic_go_click" event with the entry's style and the adapter's source, then opens
 * the entry's target_url together with its title. A missing title is turned into an empty string
 * before the call.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$6 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;
    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$6(final UserBusinessCircleListAdapter adapter, final UserBusinessCircleEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A repeat tap judged by this listener's hash code returns early after calling
        // onClickEventExit.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$6");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("dynamic_go_click", "click", this.entity.style, this.adapter.source, null);
        // A null title becomes "" so jump always gets a non-null second argument; a title that is
        // already empty is passed unchanged.
        PluginWorkHelper.jump(this.entity.target_url, (this.entity.title == null) ? "" : this.entity.title);
        NBSActionInstrumentation.onClickEventExit();
    }
}
