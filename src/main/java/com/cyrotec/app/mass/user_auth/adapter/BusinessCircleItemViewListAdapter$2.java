/*
 * Click listener for a row's comment button. After dropping fast repeat taps, it logs a
 * comment_click event tagged with the adapter's circle type. It then opens the item's target URL
 * with show_input=true appended, or, when there is no URL, the dynamic detail page for the item's
 * id.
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

class BusinessCircleItemViewListAdapter$2 implements android.view.View.OnClickListener {

    final BusinessCircleItemViewListAdapter adapter;
    final UserBusinessCircleEntity entity;

    BusinessCircleItemViewListAdapter$2(BusinessCircleItemViewListAdapter adapter, UserBusinessCircleEntity entity)
    {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view))
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/BusinessCircleItemViewListAdapter$2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("comment_click", "function", adapter.circleType);
        if (!TextUtils.isEmpty(entity.target_url))
        {
            // The parameter is appended with "&", which assumes target_url already has a query
            // string; for example "…?id=7" becomes "…?id=7&show_input=true".
            PluginWorkHelper.jump(entity.target_url + "&show_input=true");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The true flag is passed here, while the whole-row listener passes false for the same
        // call.
        PluginWorkHelper.goDynamicDetails(entity.dynamic_id, true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
