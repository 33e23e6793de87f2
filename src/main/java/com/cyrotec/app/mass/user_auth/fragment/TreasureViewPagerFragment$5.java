/*
 * Click handler for the live icon, which bindEntity shows only when live_info has a non-empty
 * live_icon. A tap that passes the double-click filter is logged, tracked and sent to
 * live_info.target_url if that URL is set.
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

class TreasureViewPagerFragment$5 implements View.OnClickListener {
    final TreasureViewPagerFragment outerFragment;
    final TreasureListEntity entity;

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A filtered repeat tap still calls onClickEventExit, so the instrumentation stays
        // balanced.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/TreasureViewPagerFragment$5");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            OnSingleClickListenerUtil.isQuickDoubleClick(500);
            // A live_info with an icon but no target_url keeps the icon visible, but taps then do
            // nothing beyond tracking.
            if (this.entity.live_info != null && !TextUtils.isEmpty(this.entity.live_info.target_url)) {
                PluginWorkHelper.jump(this.entity.live_info.target_url);
            }

            NBSActionInstrumentation.onClickEventExit();
        }
    }

    TreasureViewPagerFragment$5(TreasureViewPagerFragment fragment, TreasureListEntity entity) {
        this.outerFragment = fragment;
        this.entity = entity;
    }
}
