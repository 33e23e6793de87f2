/*
 * Click handler for the target link of a detail response: after the repeat-click guard, the log
 * call and click tracking, it opens the response's target_url through PluginWorkHelper.jump.
 * BusinessCircleListForwardView attaches it to targetView only when the response type equals its
 * publishType.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCircleListForwardView$1 implements View.OnClickListener {
    final BusinessCircleListForwardView outerView;
    final UserInfoApi.BusinessCircleDynamicDetailResponse response;

    BusinessCircleListForwardView$1(BusinessCircleListForwardView view, UserInfoApi.BusinessCircleDynamicDetailResponse businessCircleDynamicDetailResponse) {
        this.outerView = view;
        this.response = businessCircleDynamicDetailResponse;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A fast repeat click returns early, but still calls onClickEventExit so every
        // onClickEventEnter is paired with an exit.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListForwardView$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

        // An empty or null target_url means the click does nothing beyond the guard, the log and
        // the tracking.
        if (!TextUtils.isEmpty(response.target_url)) {
            PluginWorkHelper.jump(response.target_url);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
