/*
 * Click handler for the promote entry that setData shows on ad rows. After the repeat-click guard
 * it records an ad_pubish_click stat event and opens the entity's tag_url when one is set.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCircleListUserInfoView$6 implements View.OnClickListener {
    final BusinessCircleListUserInfoView outerView;
    final UserBusinessCircleEntity entity;

    BusinessCircleListUserInfoView$6(BusinessCircleListUserInfoView outerView, UserBusinessCircleEntity entity) {
        this.outerView = outerView;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListUserInfoView$6");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("ad_pubish_click", "function", "click");
        // An empty tag_url leaves the click with only the stat event and no navigation.
        if (!TextUtils.isEmpty(entity.tag_url)) {
            // This uses the one-argument jump, whereas the user-card handlers pass an extra empty
            // string.
            PluginWorkHelper.jump(entity.tag_url);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
