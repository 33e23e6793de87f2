/*
 * Click handler for the praise button of a video card. It drops fast repeat taps and taps on an
 * entry that is already praised, then logs a praise_click event. A user with neither a customer ID
 * nor a phone number is sent to SMS verification instead of praising. Otherwise it sends a
 * BusinessCircleAddPraiseRequest for the entry's author and dynamic ID. The nested callback
 * updates the entity and the card once the server accepts it.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

class BusinessCircleVideoFullView$3 implements View.OnClickListener {
    final BusinessCircleVideoFullView outerView;
    final UserBusinessCircleEntity entity;
    /**
     * Holds the praisePage value from setUpView, not sourcePage. It is passed to API.fetch
     * together with the request.
     */
    final String sourcePage;

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Any non-zero is_praise counts as already praised. The callback sets it to 1 after
        // success, so the button works once per entity.
        if (entity.is_praise != 0) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleVideoFullView$3");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        StatServiceUtil.trackEvent("praise_click", "function", entity.style);
        // Redirection happens only when both checks fail, that is, customer ID 0 and no stored
        // phone number. Either one alone is enough to proceed.
        if (UserInfoManager.getInstance().getCustomerId() == 0 && !PhoneNumberManager.getInstance().hasPhoneNumber()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", outerView.getContext(), false);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).dismissProgressDialog();
        try {
            JsonHelper.fromJson(sourcePage, Object.class);
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/BusinessCircleVideoFullView$3");
            e.printStackTrace();
        }
        // Both customer_id and dynamic_id must parse as longs, or NumberFormatException is thrown
        // before any request is sent. The cast above also requires the current activity to be a
        // YmtPluginActivity.
        API.fetch(new UserInfoApi.BusinessCircleAddPraiseRequest(Long.parseLong(entity.customer_id), Long.parseLong(entity.dynamic_id)), new BusinessCircleVideoFullView$3$1(this), sourcePage);
        NBSActionInstrumentation.onClickEventExit();
    }

    BusinessCircleVideoFullView$3(final BusinessCircleVideoFullView businessCircleVideoFullView, final UserBusinessCircleEntity userBusinessCircleEntity, final String s) {
        this.outerView = businessCircleVideoFullView;
        this.entity = userBusinessCircleEntity;
        this.sourcePage = s;
    }
}
