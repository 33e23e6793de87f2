/*
 * Item-click listener that forwards list clicks to GroundPlayerActivity.lambda$initEventAndData$1
 * after a fast-double-click filter. The whole handler is wrapped in NBSActionInstrumentation enter
 * and exit calls, and each accepted click is reported to SensorsDataAutoTrackHelper.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;

final class GroundPlayerActivity$$Lambda$2 implements AdapterView.OnItemClickListener {
    private final GroundPlayerActivity arg$1;

    private GroundPlayerActivity$$Lambda$2(GroundPlayerActivity groundPlayerActivity) {
        this.arg$1 = groundPlayerActivity;
    }

    public static AdapterView.OnItemClickListener lambdaFactory$(GroundPlayerActivity groundPlayerActivity) {
        return new GroundPlayerActivity$$Lambda$2(groundPlayerActivity);
    }

    @Override
    // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        NBSActionInstrumentation.onItemClickEnter(view, i, this);
        hashCode();
        // A rapid repeat click returns early, with no tracking and no activity handling. Exit is
        // still called on this path, so every onItemClickEnter is paired with exactly one
        // onItemClickExit.
        if (XClickUtil.isFastDoubleClick()) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // Tracking is recorded before the activity handler runs, using the same view and position.
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        GroundPlayerActivity.lambda$initEventAndData$1(this.arg$1, adapterView, view, i, j);
        NBSActionInstrumentation.onItemClickExit();
    }
}
