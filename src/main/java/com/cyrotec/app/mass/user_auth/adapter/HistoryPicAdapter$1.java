/*
 * Click handler for one cell of the grid built by HistoryPicAdapter. Pictures (url_type 0) open
 * the full-size viewer over all the adapter's picture URLs, starting at the clicked position and
 * titled "评价图片". Any other item opens the video player with the item's video URL and preview URL.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class HistoryPicAdapter$1 implements View.OnClickListener {
    final VideoPicPreviewEntity entity;
    final int position;
    final HistoryPicAdapter adapter;

    HistoryPicAdapter$1(HistoryPicAdapter historyPicAdapter, VideoPicPreviewEntity videoPicPreviewEntity, int i) {
        this.adapter = historyPicAdapter;
        this.entity = videoPicPreviewEntity;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/HistoryPicAdapter$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (this.entity.getUrl_type() == 0) {
            // position indexes the combined items list, while picUrls holds pictures only; because
            // updateData adds all pictures before any videos, a picture's position also indexes
            // picUrls.
            PluginWorkHelper.goBigPic(this.adapter.picUrls.toArray(new String[0]), this.position, this.entity.getPre_url(), "评价图片");
        } else {
            PluginWorkHelper.goVideoPlayerActivity(this.adapter.context, this.entity.getV_url(), "2", this.entity.getPre_url(), "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
