/*
 * Callback for the follow request started by the other-source follow button. It releases the
 * view's hotCircleSubscription before handing the result to a Runnable. The Runnable is posted to
 * the current activity's UI thread so the view changes happen there whatever thread the callback
 * arrives on.
 */
package com.cyrotec.app.mass.user_auth.view;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCircleListUserInfoView$5$1 extends SimpleEventCallback<Boolean> {
    final BusinessCircleListUserInfoView$5 outerClick;

    BusinessCircleListUserInfoView$5$1(BusinessCircleListUserInfoView$5 outerClick) {
        this.outerClick = outerClick;
    }

    @Override
    public void onCallback(final Boolean success) {
        // Skipped when there is no subscription or it is already finished; a Throwable from
        // unsubscribe is only logged, so the UI update below still runs.
        if (outerClick.outerView.hotCircleSubscription != null && !outerClick.outerView.hotCircleSubscription.isUnsubscribed()) {
            try {
                outerClick.outerView.hotCircleSubscription.unsubscribe();
                outerClick.outerView.hotCircleSubscription = null;
            } catch (Throwable e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListUserInfoView$5$1");
            }
        }
        ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).runOnUiThread(new BusinessCircleListUserInfoView$5$1$1(this, success));
    }
}
