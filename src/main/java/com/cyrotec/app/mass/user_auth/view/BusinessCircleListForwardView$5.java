/*
 * Click handler for a whole entity row in the spanned-title layout. After the repeat-click guard,
 * it records a dynamic_go_click event with the entity's style and statSource. It then opens
 * UserDynamicDetailActivity for the entity's dynamic_id, with the entity's stag in the "stag"
 * extra. The five-argument setUpView installs a new instance on the outer view on every bind, with
 * that bind's isCheck as statSource.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.activity.UserDynamicDetailActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCircleListForwardView$5 implements View.OnClickListener {
    final BusinessCircleListForwardView outerView;
    final UserBusinessCircleEntity entity;
    final String statSource;

    BusinessCircleListForwardView$5(BusinessCircleListForwardView view, UserBusinessCircleEntity userBusinessCircleEntity, String source) {
        this.outerView = view;
        this.entity = userBusinessCircleEntity;
        this.statSource = source;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A fast repeat click returns early, after calling onClickEventExit so each enter call is
        // matched.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListForwardView$5");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, statSource, null);

        Intent intent = UserDynamicDetailActivity.getIntent2Me(entity.dynamic_id);
        intent.putExtra("stag", entity.getStag());
        // The outer view's stored constructor Context starts the activity.
        outerView.context.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
