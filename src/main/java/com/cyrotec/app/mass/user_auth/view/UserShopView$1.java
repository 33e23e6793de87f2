/*
 * Click handler for the shop-info row. It runs the click instrumentation and a fast-double-click
 * guard, records a user_card_page event, and then opens either the entity's target URL or a map
 * page built from the shop's coordinates. UserShopView.setData creates a new instance for each
 * entity it binds, so a click always acts on the data of the latest bind.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.apiEntity.UserShopInfoEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserShopView$1 implements View.OnClickListener {
    final UserShopInfoEntity entity;
    final UserShopView shopView;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The guard is keyed on this listener's hashCode. On a rejected click the exit hook still
        // runs, so every enter call is matched by an exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/UserShopView$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        StatServiceUtil.trackEvent("user_card_page", "click", "shop_info", null, null);
        // With no target_url, a map page is opened from lat/lng. location_name is appended URI-encoded
        // and fills both address and detail.
        if (TextUtils.isEmpty(entity.target_url)) {
            PluginWorkHelper.jump(
                    (new StringBuilder()).append("ymtpage://com.cyrotec.app.mass/show_map_location?latitude=").append(entity.lat).append("&longitude=").append(entity.lng).append("&address=").append(Uri.encode(entity.location_name)).append("&detail=").append(Uri.encode(entity.location_name)).toString());
        } else {
            PluginWorkHelper.jump(entity.target_url);
        }
        // Runs on both jump branches, closing the onClickEventEnter call made at the top.
        NBSActionInstrumentation.onClickEventExit();
    }

    UserShopView$1(UserShopView shopView, UserShopInfoEntity entity) {
        this.shopView = shopView;
        this.entity = entity;
    }
}
