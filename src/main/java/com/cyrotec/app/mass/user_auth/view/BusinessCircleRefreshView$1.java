/*
 * The click handler for the refresh row. After the instrumentation, fast-repeat, logging and
 * tracking steps, it posts the event name and params given to doRefresh onto the RxEvents bus. It
 * holds no refresh logic of its own. Whatever subscribes to that event decides what happens.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.tools.classmodifier.LocalLog;

    class BusinessCircleRefreshView$1 implements View.OnClickListener {
        final BusinessCircleRefreshView refreshView;
        final String event;
        final String params;

        BusinessCircleRefreshView$1(BusinessCircleRefreshView businessCircleRefreshView, String string, String string2) {
            this.refreshView = businessCircleRefreshView;
            this.event = string;
            this.params = string2;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // A fast repeat tap returns here without posting, after calling the exit hook to keep
            // the instrumentation calls paired.
            if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                NBSActionInstrumentation.onClickEventExit(); return;
            }
            LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleRefreshView$1");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            
            // Posts the event name and parameter string captured when doRefresh ran, unchanged.
            RxEvents.getInstance().post(this.event, this.params);
                    NBSActionInstrumentation.onClickEventExit();
        }
    }
