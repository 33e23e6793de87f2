/*
 * Handles a tap on a vein circle row or its check box and keeps at most one entry selected. It
 * flags the tapped entity, clears the flag on the previously selected one, stores the new id on
 * the adapter and redraws the list. It then posts a delayed task that returns the choice and
 * closes the screen.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.apiEntity.VeinCircleItemEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class VeinCircleListAdapter$1 implements View.OnClickListener {
    final VeinCircleListAdapter adapter;
    final VeinCircleItemEntity entity;
    final CheckBox box;

    VeinCircleListAdapter$1(final VeinCircleListAdapter adapter, final VeinCircleItemEntity entity, final CheckBox box) {
        this.adapter = adapter;
        this.entity = entity;
        this.box = box;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/VeinCircleListAdapter$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // Tapping the entry that is already selected skips the state change, but the result is
        // still returned below.
        if (this.adapter.selectedId != this.entity.id) {
            this.entity.is_select = 1;
            // A selectedId of 0 means no earlier selection, so there is no old entry to clear.
            if (this.adapter.selectedId != 0L) {
                final VeinCircleItemEntity veinCircleItemEntity = new VeinCircleItemEntity();
                veinCircleItemEntity.id = this.adapter.selectedId;
                // The old entry is found through indexOf with a probe that holds only its id, so
                // the lookup depends on VeinCircleItemEntity.equals matching entries by id.
                final VeinCircleItemEntity veinCircleItemEntity2 = (VeinCircleItemEntity) this.adapter.dataItemList.get(this.adapter.dataItemList.indexOf(veinCircleItemEntity));
                veinCircleItemEntity2.is_select = 0;
            }
            // The id changes before notifyDataSetChanged so that the redraw already sees the new
            // selection.
            this.adapter.selectedId = this.entity.id;
            this.adapter.notifyDataSetChanged();
        }
        // The result task is posted 500 ms later on the check box, which gives the redraw a chance
        // to run before the activity finishes.
        this.box.postDelayed(new VeinCircleListAdapter$1$1(this), 500L);
        NBSActionInstrumentation.onClickEventExit();
    }
}
