/*
 * Click handler for the Q&A header built by buildQaInfoHeader. It logs the click with the fragment
 * type and sends a logged-out user to SMS verification. Otherwise it opens the entry's target url
 * and removes the header from the list.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.apiEntity.QaInfoEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class DynamicDBCacheFragment$7
    implements android.view.View.OnClickListener
{

    final DynamicDBCacheFragment fragment;
    final QaInfoEntity qaInfo;

    DynamicDBCacheFragment$7(DynamicDBCacheFragment fragment, QaInfoEntity qaInfo)
    {
        this.fragment = fragment;
        this.qaInfo = qaInfo;
    }

    public void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(XClickUtil.isFastDoubleClick(hashCode(), view))
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$7");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        String eventName = "business_circle_qa_info";
        String eventType = "function";
        String fragmentType;
        // A null fragmentType is sent as an empty string.
        if(fragment.fragmentType == null)
            fragmentType = "";
        else
            fragmentType = fragment.fragmentType;
        StatServiceUtil.trackEvent(eventName, eventType, fragmentType);
        // A logged-out user leaves through verification and the header stays in place, so it can
        // be tapped again later.
        if(!PhoneNumberManager.getInstance().isLogin())
        {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", PluginApp.getInstance(), false);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A missing entry or an empty target_url skips the navigation, but the header is still
        // removed below.
        if(qaInfo != null && !TextUtils.isEmpty(qaInfo.target_url))
            PluginWorkHelper.jump(qaInfo.target_url);
        // The field keeps its value after removal. The next network reply in $9 removes it again
        // and replaces or clears it.
        if(fragment.listView.getHeaderViewsCount() > 0 && fragment.qaInfoHeader != null)
            fragment.listView.removeHeaderView(fragment.qaInfoHeader);
        NBSActionInstrumentation.onClickEventExit();
    }
}
