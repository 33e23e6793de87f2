/*
 * Click handler for a circle's join button. After the instrumentation enter hook and the
 * fast-double-click guard, it passes its bound entity to the owning item view's joinCircle. That
 * method shows the progress dialog and sends the join request. The exit hook runs on both the
 * rejected path and the handled path.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.apiEntity.VeinCircleItemEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class VeinCircleItemView$1 implements View.OnClickListener {
    final VeinCircleItemEntity entity;
    final VeinCircleItemView itemView;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The guard is keyed on this listener instance's hashCode.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/VeinCircleItemView$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        itemView.joinCircle(entity);
        NBSActionInstrumentation.onClickEventExit();
    }

    VeinCircleItemView$1(VeinCircleItemView itemView, VeinCircleItemEntity entity) {
        this.itemView = itemView;
        this.entity = entity;
    }
}
