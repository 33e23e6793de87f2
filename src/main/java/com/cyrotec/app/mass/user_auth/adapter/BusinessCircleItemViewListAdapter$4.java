/*
 * Click listener for a whole list row. After dropping fast repeat taps and logging a
 * dynamic_go_click event, it opens the item's target URL with its title. Without a URL it falls
 * back to the dynamic detail page, and when both the URL and the id are empty it does nothing
 * further.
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

class BusinessCircleItemViewListAdapter$4 implements android.view.View.OnClickListener {

    final BusinessCircleItemViewListAdapter adapter;
    final UserBusinessCircleEntity entity;

    BusinessCircleItemViewListAdapter$4(BusinessCircleItemViewListAdapter adapter, UserBusinessCircleEntity entity)
    {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v))
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/BusinessCircleItemViewListAdapter$4");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Logs the same event name and arguments as the ad view's listener.
        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.type, adapter.circleType, null);
        // The URL takes precedence: an item with both a target URL and a dynamic id opens the URL,
        // not the detail page.
        if (!TextUtils.isEmpty(entity.target_url))
        {
            PluginWorkHelper.jump(entity.target_url, entity.title);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!TextUtils.isEmpty(entity.dynamic_id))
        {
            // The false flag here differs from the comment button, which passes true for the same
            // id.
            PluginWorkHelper.goDynamicDetails(entity.dynamic_id, false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
