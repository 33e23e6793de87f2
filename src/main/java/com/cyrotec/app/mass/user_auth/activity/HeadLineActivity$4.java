/*
 * Click listener for the publish tab when an action URL is configured. A fast double click, or
 * NetUtil reporting net type 0, ends the click with nothing done. With no auth_url the listener
 * jumps straight to action_url. With an auth_url, a logged-out user is sent to SMS verification,
 * and a logged-in user triggers a request to the auth URL whose success callback then opens
 * action_url.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;

class HeadLineActivity$4 implements View.OnClickListener {


    final HeadLineActivity activity;
    final PublishActionEntity entity;

    HeadLineActivity$4(HeadLineActivity activity, PublishActionEntity entity) {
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
            LocalLog.log(view, "com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$4");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // Every return path calls onClickEventExit first, so the instrumentation enter and exit
        // calls stay paired.
        if (NetUtil.getNetType(PluginApp.getContext()) == 0) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!TextUtils.isEmpty(entity.auth_url)) {
            if (!PhoneNumberManager.getInstance().isLogin()) {
                StatServiceUtil.trackEvent("live_fragment", "function", "click_for_login");
                PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", PluginApp.getInstance(), false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else {
                StatServiceUtil.trackEvent("live_fragment", "function", "click_open_live");
                // The auth URL is split on '?': the part before the first '?' is the endpoint, and
                // the text after it, up to any second '?', becomes the request query. A URL with
                // no '?' sends a null query.
                activity.api.fetch(new UserInfoApi.CommonRequest(HeadLineActivity.getUrlQuery(activity, entity.auth_url)), HeadLineActivity.getUrlPath(activity, entity.auth_url), new HeadLineActivity$4$1(this));
            }
        } else {
            PluginWorkHelper.jump(entity.action_url);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
