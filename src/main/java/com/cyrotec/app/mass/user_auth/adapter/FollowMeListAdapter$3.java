/*
 * Click handler for the follow button, attached only to rows whose relation is 1. After it drops
 * fast repeat clicks and records analytics, it sends the user to SMS verification when no phone
 * number is bound, or refuses a follow of the user's own id. Otherwise it shows a progress dialog
 * and starts the follow request. The request's subscription is stored on the adapter so
 * FollowMeListAdapter$3$1 can release it when the result arrives.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

class FollowMeListAdapter$3 implements View.OnClickListener {
    final FollowCustomerInfoEntity entity;
    final FollowMeListAdapter adapter;

    FollowMeListAdapter$3(FollowMeListAdapter followMeListAdapter, FollowCustomerInfoEntity followCustomerInfoEntity) {
        this.adapter = followMeListAdapter;
        this.entity = followCustomerInfoEntity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/FollowMeListAdapter$3");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        StatServiceUtil.track("follow_list_add", "", "");
        // The phone check comes first, so a user without a phone number is sent to verification
        // even on a row with their own id.
        if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", this.adapter.mContext, false);
        } else if (UserInfoManager.getInstance().getUid() == this.entity.client_customer_id) {
            ToastUtil.show("不能关注自己！");
        } else {
            ((YmtPluginActivity) this.adapter.mContext).showProgressDialog();
            FollowMeListAdapter$3$1 fed = new FollowMeListAdapter$3$1(this);
            // Overwrites any earlier subscription on the adapter; the callback dismisses the
            // dialog shown just above, and both steps need the adapter's context to be a
            // YmtPluginActivity.
            this.adapter.subscription =  PluginWorkHelper.addInPhoneBook(this.entity.client_customer_id, "", "", fed,"");
        }
        // Reached on every path after the fast-click check, pairing the enter call.
        NBSActionInstrumentation.onClickEventExit();
    }
}
