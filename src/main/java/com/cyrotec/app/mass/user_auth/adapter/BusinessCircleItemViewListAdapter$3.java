/*
 * Click listener that the adapter sets on an ad-style item's view only when the item has a
 * non-empty target URL. After dropping fast repeat taps, it logs a dynamic_go_click event with the
 * item type and circle type, then opens the target URL along with the item title.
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

class BusinessCircleItemViewListAdapter$3 implements android.view.View.OnClickListener {

    final BusinessCircleItemViewListAdapter adapter;
    final UserBusinessCircleEntity entity;

    BusinessCircleItemViewListAdapter$3(BusinessCircleItemViewListAdapter adapter, UserBusinessCircleEntity entity)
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
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/BusinessCircleItemViewListAdapter$3");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.type, adapter.circleType, null);
        // No emptiness check is needed here, because getView attaches this listener only when
        // target_url is non-empty and clears it otherwise.
        PluginWorkHelper.jump(entity.target_url, entity.title);
        NBSActionInstrumentation.onClickEventExit();
    }
}
