/*
 * Avatar click handler on a video-channel card. After the instrumentation enter hook, it applies
 * two guards: the per-listener fast-double-click check, then
 * OnSingleClickListenerUtil.isQuickDoubleClick with 500. If both pass, it opens the user card for
 * the entry's customer_id with the current page name and dynamic_id. A null entity or an empty
 * customer_id makes the click do nothing beyond the instrumentation.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class VideoChannelDownLoadView$1 implements View.OnClickListener {
    final TreasureListEntity entity;
    final VideoChannelDownLoadView videoView;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Keyed on this listener's hashCode. The exit hook runs before each early return so enter
        // and exit stay paired.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/VideoChannelDownLoadView$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // A second, separate guard. Like the first, it exits the instrumentation before returning.
        if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (null != entity && !TextUtils.isEmpty(entity.customer_id)) {
            // Only emptiness is checked before parsing. A non-numeric customer_id such as "12a"
            // makes Long.parseLong throw NumberFormatException, and the exit hook below is then
            // skipped.
            PluginWorkHelper.showUserCard(Long.parseLong(entity.customer_id), BaseYMTApp.getApp().getCurrentPageName(), entity.dynamic_id, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    VideoChannelDownLoadView$1(VideoChannelDownLoadView videoView, TreasureListEntity entity) {
        this.videoView = videoView;
        this.entity = entity;
    }
}
