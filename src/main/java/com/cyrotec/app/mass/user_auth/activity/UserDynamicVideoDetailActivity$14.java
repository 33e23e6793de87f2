/*
 * Click listener with the same behavior as UserDynamicVideoDetailActivity$13: after the repeat-tap
 * filter, it opens the user card of the dynamic's author through PluginWorkHelper.showUserCard.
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
class UserDynamicVideoDetailActivity$14 implements View.OnClickListener {
    final UserInfoApi.BusinessCircleDynamicDetailResponse detailResponse;
    final UserDynamicVideoDetailActivity activity;

    UserDynamicVideoDetailActivity$14(UserDynamicVideoDetailActivity activity, UserInfoApi.BusinessCircleDynamicDetailResponse detailResponse) {
        this.activity = activity;
        this.detailResponse = detailResponse;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(10809);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A filtered tap skips the card and only runs the exit calls after the if block.
        if(!XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
            LocalLog.log(view);
            // The author id is parsed on every click, so a non-numeric customer_id throws
            // NumberFormatException here. The page name is read from the app at click time, not
            // when the listener was built.
            PluginWorkHelper.showUserCard(Long.parseLong(this.detailResponse.customer_id), BaseYMTApp.getApp().getCurrentPageName(), String.valueOf(this.activity.dynamicId));
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(10809);
            return;
        }

        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(10809);
    }
}
