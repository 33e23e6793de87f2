/*
 * Click handler for the location tag that bindEntity adds to the tag row. It filters rapid repeat
 * taps, then logs and tracks the click. It then navigates to the entity's location URL through
 * PluginWorkHelper.jump when that URL is not empty.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class TreasureViewPagerFragment$1 implements View.OnClickListener {
    final TreasureViewPagerFragment outerFragment;
    final TreasureListEntity entity;

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A tap rejected by the double-click filter still calls onClickEventExit, so the
        // onClickEventEnter above is closed on both branches.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/TreasureViewPagerFragment$1");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            OnSingleClickListenerUtil.isQuickDoubleClick(500);
            // Navigation depends only on this URL; a null or empty location_target_url leaves the
            // tap with no effect beyond logging and tracking.
            if (!TextUtils.isEmpty(this.entity.location_target_url)) {
                PluginWorkHelper.jump(this.entity.location_target_url);
            }

            NBSActionInstrumentation.onClickEventExit();
        }
    }

    TreasureViewPagerFragment$1(TreasureViewPagerFragment fragment, TreasureListEntity entity) {
        this.outerFragment = fragment;
        this.entity = entity;
    }
}
