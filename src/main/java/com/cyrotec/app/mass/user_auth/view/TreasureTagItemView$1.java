/*
 * Handles each tap on a tag checkbox: a tap that XClickUtil flags as a fast repeat is dropped, and
 * any other is logged with this class's path and reported to the analytics tracker.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Click tracking for a tag checkbox; selection is handled by the check listener.
 */
class TreasureTagItemView$1 implements View.OnClickListener {
    final TreasureTagItemView itemView;

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            // Dropping a tap here does not undo the check change, since CompoundButton toggles
            // itself before calling its click listener.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/TreasureTagItemView$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    TreasureTagItemView$1(TreasureTagItemView itemView) {
        this.itemView = itemView;
    }
}
