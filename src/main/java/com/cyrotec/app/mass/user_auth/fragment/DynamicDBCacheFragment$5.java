/*
 * Click handler for one image in the buy-hot banner, bound to that image's index in the top_action
 * list. An entry with action_type 1 goes to goBuyDynamicHot for logged-in users and to SMS
 * verification for everyone else. Any other type opens goMallDetail.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.util.List;

class DynamicDBCacheFragment$5
    implements android.view.View.OnClickListener
{

    final DynamicDBCacheFragment fragment;
    final List items;
    final int position;

    DynamicDBCacheFragment$5(DynamicDBCacheFragment fragment, List list, int position)
    {
        this.fragment = fragment;
        items = list;
        this.position = position;
    }

    public void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Fast repeated taps on the same view are dropped, but the exit call is still made so that
        // each enter call stays paired with one exit.
        if(XClickUtil.isFastDoubleClick(hashCode(), view))
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/fragment/DynamicDBCacheFragment$5");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if(((QuickBuyEntity)items.get(position)).action_type == 1)
        {
            // Both analytics events are recorded just before goBuyDynamicHot, and only for a
            // logged-in user.
            if(PhoneNumberManager.getInstance().isLogin())
            {
                StatServiceUtil.trackEvent("dynamic_frag", "select", "buy_hot");
                StatServiceUtil.trackEvent(new String[] {
                    "spend_tcoin", "source", "top_banner", "function", "buy_hot_dynamic"
                });
                PluginWorkHelper.goBuyDynamicHot((QuickBuyEntity)items.get(position));
            } else
            {
                // A user who is not logged in gets a toast, and verification opens with an empty
                // first argument.
                ToastUtil.show("\u8BF7\u5148\u767B\u5F55");
                PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", fragment.getBaseActivity());
            }
        } else
        {
            StatServiceUtil.trackEvent("dynamic_frag", "select", "go_mall");
            // The same entry's spu_id and sku_id select the detail page.
            PluginWorkHelper.goMallDetail(((QuickBuyEntity)items.get(position)).spu_id, ((QuickBuyEntity)items.get(position)).sku_id);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
