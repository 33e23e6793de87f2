/*
 * Handles a tap on a row's comment button. It tracks a comment_click event labelled with the
 * adapter's source page. Users without a bound phone number are sent to SMS verification instead.
 * Otherwise it stores the row as defaultIndex and opens the target URL with the comment input
 * shown.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$22 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;
    final int position;
    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$22(UserBusinessCircleListAdapter adapter, int position, UserBusinessCircleEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$22");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        // String concatenation builds the label, so fromPage "home" gives "type_home_list" and a
        // null fromPage gives "type_null_list".
        StatServiceUtil.trackEvent("comment_click", "function", "type_" + adapter.fromPage + "_list");
        // The phone check comes before defaultIndex is set, so a tap by an unverified user leaves
        // the adapter's selection unchanged; this early return also calls onClickEventExit.
        if (!PhoneNumberManager.getInstance().isPhoneBound()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", adapter.mContext, false);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        adapter.defaultIndex = this.position;
        // An empty target_url means the tap only updates defaultIndex and opens nothing.
        if (!TextUtils.isEmpty(this.entity.target_url)) {

            // The parameter is joined with "&" to the stored URL exactly as it is, with no parsing
            // of the existing URL.
            PluginWorkHelper.jump(this.entity.target_url + "&show_input=true");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
