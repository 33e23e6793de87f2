/*
 * Reacts to each check change of a tag checkbox, using the string stored as the box's view tag as
 * the tag name.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Forwards tag selection changes to the listener and undoes a selection it rejects.
 */
class TreasureTagItemView$2 implements CompoundButton.OnCheckedChangeListener {
    final TreasureTagItemView itemView;

    TreasureTagItemView$2(TreasureTagItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        if (itemView.listener == null) {
            return;
        }

        if (isChecked) {
            itemView.listener.doAddTag((String) compoundButton.getTag());
            // The tag is added before asking, so the listener judges the selection including it;
            // with TreasureTagPop a fourth tag makes the count 4, above the limit of 3, and is
            // refused.
            boolean addFlag = itemView.listener.getTreasureTag();
            if (!addFlag) {
                itemView.listener.doRemoveTag((String) compoundButton.getTag());
                // Unchecking fires this listener again with isChecked false, so doRemoveTag runs a
                // second time and finds nothing to remove.
                compoundButton.setChecked(false);
            }
        } else {
            itemView.listener.doRemoveTag((String) compoundButton.getTag());
        }
    }
}
