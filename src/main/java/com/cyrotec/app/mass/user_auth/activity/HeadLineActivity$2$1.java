/*
 * Click handler for the download icon, built with the feed-menu response that carried the icon. A
 * fast repeat click is ignored. Otherwise the click is logged and tracked, and
 * download_icon.target_url is opened through PluginWorkHelper when the data, the icon and the URL
 * are all present.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class HeadLineActivity$2$1 implements View.OnClickListener {

    final HeadLineActivity$2 outer;
    final UserInfoApi.GetFeedMenuResponse response;

    HeadLineActivity$2$1(HeadLineActivity$2 outer, UserInfoApi.GetFeedMenuResponse response) {

        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The early return must still call onClickEventExit so that it pairs with the enter call
        // above.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/HeadLineActivity$2$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        StatServiceUtil.trackEvent("head_line", "function",
                "download");
        // The URL is checked again here because the listener uses the response object captured
        // when it was created.
        if (response.data != null && response.data.download_icon != null && !TextUtils.isEmpty(response.data.download_icon.target_url)) {
            PluginWorkHelper.jump(response.data.download_icon.target_url);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
