/*
 * Click listener for the dynamic tag view, created by bindDynamicTag with the type and dealStatus
 * of that bind. Past the double-click guard it logs and tracks the click. For a non-empty type it
 * records a topic_click event with that type and starts the activity from
 * UserClassifyDynamicActivity.getIntent2Me, using the outer view's context.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.activity.UserClassifyDynamicActivity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCircleListDynamicView$2 implements View.OnClickListener {
    final BusinessCircleListDynamicView outer;
    final String type;
    final String dealStatus;

    BusinessCircleListDynamicView$2(BusinessCircleListDynamicView outer, String type, String dealStatus) {
        this.outer = outer;
        this.type = type;
        this.dealStatus = dealStatus;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListDynamicView$2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (!TextUtils.isEmpty(this.type)) {
            StatServiceUtil.trackEvent("topic_click", "function", this.type);
            // startActivity goes through the outer view's context field, which its constructors
            // set before initViews runs.
            this.outer.context.startActivity(UserClassifyDynamicActivity.getIntent2Me(this.type, this.dealStatus));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
