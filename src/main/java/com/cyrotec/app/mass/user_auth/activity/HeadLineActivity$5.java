/*
 * Click listener for the hot-spot image, built with the entity from the hot-spot event. After the
 * double-click guard, logging and a tracking event, a logged-out user is sent to SMS verification.
 * A logged-in user is sent to the entity's action_url when it is not empty.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class HeadLineActivity$5 implements View.OnClickListener {
    final HeadLineActivity activity;
    final PublishActionEntity entity;


    HeadLineActivity$5(HeadLineActivity activity, PublishActionEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else {
            LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$5");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("go_to_hot", "function", "hot_button");
        // Login is read fresh from PhoneNumberManager here. The flag passed to the verification
        // screen is the activity's cached loggedIn, which is updated on resume and by the login
        // broadcasts.
        if (!PhoneNumberManager.getInstance().isLogin()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", activity, activity.loggedIn);
        } else if (!TextUtils.isEmpty(entity.action_url)) {
            PluginWorkHelper.jump(entity.action_url);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
