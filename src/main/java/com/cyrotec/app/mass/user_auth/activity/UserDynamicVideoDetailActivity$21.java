/*
 * Click handler for the delete action: after the repeat-tap filter, it closes deletePopup if it is
 * showing and opens a confirmation dialog. The dialog's confirm button runs
 * UserDynamicVideoDetailActivity$21$1, which calls deleteDynamic; its cancel button runs
 * UserDynamicVideoDetailActivity$21$2, which only closes the dialog.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
class UserDynamicVideoDetailActivity$21 implements View.OnClickListener {
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$21(UserDynamicVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(10624);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            LocalLog.log(view);
            // The popup is closed first, so the popup and the dialog are never open together.
            if(this.activity.deletePopup != null && this.activity.deletePopup.isShowing()) {
                this.activity.deletePopup.dismiss();
            }

            // Both button listeners receive this instance and reach the activity through its
            // activity field; the button labels come from the ok and cancle string resources via
            // UserAuthApp.a().
            PopupViewManager.getInstance().showConfirmDialog(this.activity.getActivity(), "确定删除吗？", "删除动态同时删除所有评论", false, UserAuthApp.a().getString(R.string.ok), new UserDynamicVideoDetailActivity$21$1(this), UserAuthApp.a().getString(R.string.cancle), new UserDynamicVideoDetailActivity$21$2(this));
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(10624);
            return;
        }

        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(10624);
    }
}
