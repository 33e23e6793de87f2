/*
 * Click listener that, after the repeat-tap filter, calls PluginWorkHelper.showUserCard to open a
 * user card for the author of the dynamic in detailResponse. It also passes the current page name
 * and the activity's dynamicId.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
class UserDynamicVideoDetailActivity$13 implements View.OnClickListener {
    /**
     * Captured at construction; if the activity later holds a different response object, this
     * listener still reads this one.
     */
    final UserInfoApi.BusinessCircleDynamicDetailResponse detailResponse;
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$13(UserDynamicVideoDetailActivity activity, UserInfoApi.BusinessCircleDynamicDetailResponse detailResponse) {
        this.activity = activity;
        this.detailResponse = detailResponse;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(9836);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            LocalLog.log(view);
            // customer_id must be a decimal long: Long.parseLong throws NumberFormatException for
            // null, empty or non-numeric text, and this method does not catch it. dynamicId is
            // passed as a decimal string, e.g. 123 becomes "123".
            PluginWorkHelper.showUserCard(Long.parseLong(this.detailResponse.customer_id), BaseYMTApp.getApp().getCurrentPageName(), String.valueOf(this.activity.dynamicId));
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(9836);
            return;
        }

        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(9836);
    }
}
