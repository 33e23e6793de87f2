/*
 * Click handler for the business block shown when the channel icon has type 2. After filtering
 * repeat taps and tracking the click, it records a click_product event. It jumps to
 * channel_icon.target_url when the entity, its channel_icon and that URL are all present.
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
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class TreasureViewPagerFragment$3 implements View.OnClickListener {
    final TreasureViewPagerFragment outerFragment;
    final TreasureListEntity entity;

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both branches end with onClickEventExit, so each instrumented enter is closed, including
        // for taps dropped as double clicks.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/TreasureViewPagerFragment$3");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            OnSingleClickListenerUtil.isQuickDoubleClick(500);
            // The click_product event is recorded before the URL check, so it is counted even when
            // no navigation follows.
            StatServiceUtil.trackEvent("video_channel", "function", "click_product");
            if (this.entity != null && this.entity.channel_icon != null && !TextUtils.isEmpty(this.entity.channel_icon.target_url)) {
                PluginWorkHelper.jump(this.entity.channel_icon.target_url);
            }

            NBSActionInstrumentation.onClickEventExit();
        }
    }

    TreasureViewPagerFragment$3(TreasureViewPagerFragment fragment, TreasureListEntity entity) {
        this.outerFragment = fragment;
        this.entity = entity;
    }
}
