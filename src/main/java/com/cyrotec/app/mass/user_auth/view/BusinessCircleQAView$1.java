/*
 * Item-click handler for the question-and-answer media grid. After the instrumentation enter call
 * and a fast-click check, it tracks the list click and records a dynamic_go_click event with the
 * entity's style and the caller's click label. It then opens the entity's target_url if there is
 * one, otherwise the detail page for dynamic_id with the page source. The event is recorded before
 * the URL check, so it fires on both paths.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;

class BusinessCircleQAView$1 implements AdapterView.OnItemClickListener {
    final BusinessCircleQAView qaView;
    /**
     * clickLabel tags the tracked event, while pageSource goes only to the detail-page fallback.
     */
    final String clickLabel;
    final UserBusinessCircleEntity entity;
    final String pageSource;

    BusinessCircleQAView$1(BusinessCircleQAView qaView, UserBusinessCircleEntity entity, String clickLabel, String pageSource) {
        this.qaView = qaView;
        this.entity = entity;
        this.clickLabel = clickLabel;
        this.pageSource = pageSource;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        hashCode();
        if (XClickUtil.isFastDoubleClick()) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
        StatServiceUtil.trackEvent("dynamic_go_click", "click", this.entity.style, this.clickLabel, null);
        if (!TextUtils.isEmpty(this.entity.target_url)) {
            PluginWorkHelper.jump(this.entity.target_url);
        } else {
            PluginWorkHelper.goDynamicDetails(this.entity.dynamic_id, this.pageSource);
        }
        NBSActionInstrumentation.onItemClickExit();
    }
}
