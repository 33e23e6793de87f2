/*
 * Click handler for the tag label. After the repeat-click guard, it records a topic_click event
 * and opens UserClassifyDynamicActivity built from topic and classifyType. bindTag creates it with
 * the dynamic's type as topic and its own mStag argument as classifyType.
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

class BusinessCircleListForwardView$7 implements View.OnClickListener {
    final BusinessCircleListForwardView outerView;
    final String topic;
    final String classifyType;

    BusinessCircleListForwardView$7(BusinessCircleListForwardView view, String topicValue, String classifyTypeValue) {
        this.outerView = view;
        this.topic = topicValue;
        this.classifyType = classifyTypeValue;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Repeat clicks exit early with the instrumentation exit call, like the normal return path
        // at the end.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListForwardView$7");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

        // With an empty topic the click is only logged and tracked; no topic event is recorded and
        // nothing opens.
        if (!TextUtils.isEmpty(topic)) {
            StatServiceUtil.trackEvent("topic_click", "function", topic);
            outerView.context.startActivity(UserClassifyDynamicActivity.getIntent2Me(topic, classifyType));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
