package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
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

/**
 * Follow button for a row's author.
 */
class UserBusinessCircleListAdapter$20 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;
    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$20(UserBusinessCircleListAdapter adapter, UserBusinessCircleEntity businessCircleEntity) {
        this.adapter = adapter;
        this.entity = businessCircleEntity;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$20");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // The stat event is sent before the checks below, so it also counts taps that go no
        // further.
        StatServiceUtil.trackEvent("hot_circle_add", "", "");
        // Without a verified phone number the user is sent to SMS verification and no request is
        // made.
        if (!PhoneNumberManager.getInstance().isPhoneBound()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", adapter.mContext, false);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Following oneself is refused. customer_id is parsed and compared numerically with the
        // current user id.
        if (entity.customer_id != null && UserInfoManager.getInstance().getUid() == Long.parseLong(entity.customer_id)) {
            ToastUtil.show("不能关注自己！");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UserBusinessCircleListAdapter$20$1 callback = new UserBusinessCircleListAdapter$20$1(this);
        if (entity.customer_id != null) {
            // This progress dialog is dismissed in UserBusinessCircleListAdapter$20$1$1 once the
            // result arrives.
            if (adapter.activity != null) {
                ((YmtPluginActivity) adapter.activity).showProgressDialog();
            }
            // The subscription is kept on the adapter so the callback can unsubscribe it. The stag
            // falls back to "" when stag_url_add_focus is null or yields nothing.
            adapter.subscription = PluginWorkHelper.addInPhoneBook(Long.parseLong(entity.customer_id), entity.dynamic_id, callback, "", (entity.stag_url_add_focus != null && adapter.parseStagFromAction(entity.stag_url_add_focus) != null) ? adapter.parseStagFromAction(entity.stag_url_add_focus) : "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
