/*
 * Click listener that a list item installs for one entity: it drops a click that XClickUtil
 * reports as a fast repeat, logs and tracks any other click, and then opens the entity's
 * target_url through PluginWorkHelper.jump.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Opens the item's target page when the list item is clicked.
 */
class TreasureListItemView$1 implements View.OnClickListener {
    final TreasureListItemView itemView;
    final TreasureListEntity entity;

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            // The early return still calls onClickEventExit, keeping it paired with the enter call
            // above.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/TreasureListItemView$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // A null or empty target_url leaves the click with only its logging and tracking.
        if (!TextUtils.isEmpty(entity.target_url)) {
            PluginWorkHelper.jump(entity.target_url);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    TreasureListItemView$1(TreasureListItemView itemView, TreasureListEntity entity) {
        this.itemView = itemView;
        this.entity = entity;
    }
}
