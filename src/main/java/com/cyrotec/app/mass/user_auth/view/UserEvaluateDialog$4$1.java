/*
 * Click handler for one option button built by the star listener: toggles the option's id in
 * selectedOptionIds and points optionRequest.option_id at that list, which submitEvaluation later
 * reads. Fast double clicks are dropped unchanged.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;
import android.widget.RadioButton;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.entity.IdNameEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserEvaluateDialog$4$1 implements View.OnClickListener {
    final UserEvaluateDialog$4 listener;
    final IdNameEntity entity;

    UserEvaluateDialog$4$1(UserEvaluateDialog$4 listener, IdNameEntity idNameEntity) {
        this.listener = listener;
        this.entity = idNameEntity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/UserEvaluateDialog$4$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        Integer optionId = this.entity.id;
        // optionId is an Integer, so remove takes it as a value, not an index: id 3 drops the
        // entry 3 rather than the fourth element.
        if (this.listener.dialog.selectedOptionIds.contains(optionId)) {
            this.listener.dialog.selectedOptionIds.remove(optionId);
            ((RadioButton) view).setChecked(false);
        } else {
            this.listener.dialog.selectedOptionIds.add(optionId);
        }
        this.listener.dialog.optionRequest.option_id = this.listener.dialog.selectedOptionIds;
        NBSActionInstrumentation.onClickEventExit();
    }
}
