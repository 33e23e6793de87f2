/*
 * Callback for the follow request started by the my-focus follow button. It first releases the
 * view's myCircleSubscription. It then posts the result to the current activity's UI thread, so
 * the dialog and view updates run there whatever thread delivers the callback.
 */
package com.cyrotec.app.mass.user_auth.view;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCircleListUserInfoView$4$1 extends SimpleEventCallback<Boolean> {
    final BusinessCircleListUserInfoView$4 outerClick;

    BusinessCircleListUserInfoView$4$1(BusinessCircleListUserInfoView$4 outerClick) {
        this.outerClick = outerClick;
    }

    @Override
    public void onCallback(final Boolean success) {
        // Unsubscribing is skipped when the subscription is absent or already finished; any error
        // while releasing it is logged and swallowed, so the result still reaches the UI.
        if (outerClick.outerView.myCircleSubscription != null && !outerClick.outerView.myCircleSubscription.isUnsubscribed()) {
            try {
                outerClick.outerView.myCircleSubscription.unsubscribe();
                outerClick.outerView.myCircleSubscription = null;
            } catch (Throwable e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListUserInfoView$4$1");
            }
        }
        ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).runOnUiThread(new BusinessCircleListUserInfoView$4$1$1(this, success));
    }
}
