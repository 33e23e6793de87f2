/*
 * Follow-button click handler for rows in the my-focus source. After the repeat-click guard and a
 * my_circle_add stat event, it checks two preconditions. A user without a bound phone number is
 * sent to SMS verification, and a user cannot follow their own row. Otherwise it shows a progress
 * dialog and starts the follow through PluginWorkHelper.addInPhoneBook. The returned Subscription
 * is kept on the view so the callback can release it.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

class BusinessCircleListUserInfoView$4 implements View.OnClickListener {
    final BusinessCircleListUserInfoView outerView;
    final String source;
    final UserBusinessCircleEntity entity;

    BusinessCircleListUserInfoView$4(BusinessCircleListUserInfoView outerView, UserBusinessCircleEntity entity, String source) {
        this.outerView = outerView;
        this.entity = entity;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListUserInfoView$4");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        StatServiceUtil.trackEvent("my_circle_add", "", "");
        // An unbound phone stops here before any dialog is shown. setData already hides this
        // button when the phone is unbound at bind time, so this check covers a binding state that
        // changed after the row was bound.
        if (!PhoneNumberManager.getInstance().isPhoneBound()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", outerView.getContext(), false);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Long.parseLong throws on a non-numeric customer_id. Equal ids mean the row belongs to
        // the signed-in customer, so a toast is shown instead of sending a request.
        if (UserInfoManager.getInstance().getCustomerId() == Long.parseLong(entity.customer_id)) {
            ToastUtil.show("不能关注自己！");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).showProgressDialog();
        // The callback keeps this handler so it can later reach its entity, its source and the
        // outer view.
        BusinessCircleListUserInfoView$4$1 followCallback = new BusinessCircleListUserInfoView$4$1(this);
        // Unlike the other-source follow handler, this one sends an empty string in place of
        // dynamic_id. The returned subscription overwrites any earlier one held in
        // myCircleSubscription.
        outerView.myCircleSubscription = PluginWorkHelper.addInPhoneBook(Long.parseLong
                (entity.customer_id), "", followCallback, "", entity.getStag());
        NBSActionInstrumentation.onClickEventExit();
    }
}
