/*
 * Click handler for the download tip banner that bindDownloadInfo sets up. After the double-click
 * filter, logging and tracking, it records a download_btn event. It opens the download target URL
 * when the entity, its download_info and that URL are all present.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class TreasureViewPagerFragment$10 implements View.OnClickListener {
    final TreasureViewPagerFragment outerFragment;
    final TreasureListEntity entity;

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Rejected repeat taps still call onClickEventExit, so the instrumentation enter and exit
        // calls stay paired.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/TreasureViewPagerFragment$10");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            OnSingleClickListenerUtil.isQuickDoubleClick(500);
            StatServiceUtil.trackEvent("video_channel", "function", "download_btn");
            // bindDownloadInfo attaches this listener only when target_url is non-empty. The chain
            // is checked again here because the entity reference is kept and read at click time.
            if (this.entity != null && this.entity.download_info != null && !TextUtils.isEmpty(this.entity.download_info.target_url)) {
                PluginWorkHelper.jump(this.entity.download_info.target_url);
            }

            NBSActionInstrumentation.onClickEventExit();
        }
    }

    TreasureViewPagerFragment$10(TreasureViewPagerFragment fragment, TreasureListEntity entity) {
        this.outerFragment = fragment;
        this.entity = entity;
    }
}
