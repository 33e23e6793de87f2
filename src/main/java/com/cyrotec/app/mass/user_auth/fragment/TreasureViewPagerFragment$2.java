/*
 * Click handler for one hashtag view in the tag row, one instance per TreasureTagItemEntity
 * created by bindEntity. A tap that passes the double-click filter is logged, tracked and sent to
 * that tag's target_url.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.entity.TreasureTagItemEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class TreasureViewPagerFragment$2 implements View.OnClickListener {
    final TreasureViewPagerFragment outerFragment;
    final TreasureTagItemEntity tagItem;

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Rejected taps still close the instrumentation with onClickEventExit, matching the enter
        // call above.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/TreasureViewPagerFragment$2");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            OnSingleClickListenerUtil.isQuickDoubleClick(500);
            // Each listener holds its own tag item, so tapping a tag opens only that tag's URL; an
            // empty URL makes the tap do nothing beyond tracking.
            if (!TextUtils.isEmpty(this.tagItem.target_url)) {
                PluginWorkHelper.jump(this.tagItem.target_url);
            }

            NBSActionInstrumentation.onClickEventExit();
        }
    }

    TreasureViewPagerFragment$2(TreasureViewPagerFragment fragment, TreasureTagItemEntity tagItem) {
        this.outerFragment = fragment;
        this.tagItem = tagItem;
    }
}
