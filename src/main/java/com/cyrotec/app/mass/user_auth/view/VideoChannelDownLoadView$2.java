/*
 * Whole-card click handler for a video-channel entry. After the instrumentation enter hook and the
 * fast-double-click guard, it records a video_channel download_card event and jumps to the entry's
 * target_url. setUpView installs it only when target_url is non-empty at bind time.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class VideoChannelDownLoadView$2 implements View.OnClickListener {
    final TreasureListEntity entity;
    final VideoChannelDownLoadView videoView;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A rejected click still calls the exit hook, keeping enter and exit paired.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/VideoChannelDownLoadView$2");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        StatServiceUtil.trackEvent("video_channel", "function", "download_card");
        PluginWorkHelper.jump(entity.target_url);
        NBSActionInstrumentation.onClickEventExit();
    }

    VideoChannelDownLoadView$2(VideoChannelDownLoadView videoView, TreasureListEntity entity) {
        this.videoView = videoView;
        this.entity = entity;
    }
}
