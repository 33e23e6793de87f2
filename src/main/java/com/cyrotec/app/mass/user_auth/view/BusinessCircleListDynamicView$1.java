/*
 * Click listener for the target link that the detail-response setUpView creates. After the enter
 * call and a fast double-click check, it logs and tracks the click, then jumps to the captured
 * response's target_url when that URL is non-empty.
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

class BusinessCircleListDynamicView$1 implements View.OnClickListener {
    final BusinessCircleListDynamicView outer;
    final UserInfoApi.BusinessCircleDynamicDetailResponse response;

    BusinessCircleListDynamicView$1(BusinessCircleListDynamicView outer, UserInfoApi.BusinessCircleDynamicDetailResponse response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A rejected repeat click still calls onClickEventExit before returning, so every enter
        // call is paired with an exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListDynamicView$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // A null or empty target_url gives no navigation; the click is only logged and tracked.
        if (!TextUtils.isEmpty(this.response.target_url))
            PluginWorkHelper.jump(this.response.target_url);
        NBSActionInstrumentation.onClickEventExit();
    }
}
