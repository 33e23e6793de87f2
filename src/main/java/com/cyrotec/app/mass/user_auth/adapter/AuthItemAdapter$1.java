/*
 * Click listener for one authentication row. It ignores rapid repeat clicks and records the click
 * for analytics. It then forwards the clicked view and the row position to the adapter's
 * child-click listener, if one is set.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class AuthItemAdapter$1 implements View.OnClickListener {
    final AuthItemAdapter adapter;
    /**
     * Captured when the adapter binds the row; a new listener is created on each bind, so this
     * matches the row currently shown.
     */
    final int position;

    AuthItemAdapter$1(AuthItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The guard is keyed by this listener's hash; the early return still closes the
        // instrumentation span.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/AuthItemAdapter$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // With no child listener set, the click is only logged and tracked.
        if (this.adapter.getOnChildClickListener() != null) {
            this.adapter.getOnChildClickListener().onClick(v, this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
