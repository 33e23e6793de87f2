/*
 * Receives the result of the follow request that the follow button's listener started, and hands
 * it to the UI thread. handleResult first releases the request subscription stored on the view. It
 * then posts a runnable holding this callback and the result to the current activity through
 * runOnUiThread.
 */
package com.cyrotec.app.mass.user_auth.view;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.tools.classmodifier.LocalLog;

    class BusinessCircleRecommendFollowView$3$1 extends SimpleEventCallback {
        final BusinessCircleRecommendFollowView$3 clickListener;

        BusinessCircleRecommendFollowView$3$1(BusinessCircleRecommendFollowView$3 followClickListener) {
            this.clickListener = followClickListener;
        }

        @Override
        public void onCallback(Object result) {
            // The result is cast to Boolean, so a result of any other type throws
            // ClassCastException here.
            this.handleResult((Boolean) result);
        }

        public void handleResult(final Boolean aBoolean) {
            // Only a subscription that is still active is released. Nulling the field leaves it
            // ready for the next follow. Any failure while unsubscribing is logged, and the UI
            // runnable is still posted.
            if (this.clickListener.recommendView.subscription != null && !this.clickListener.recommendView.subscription.isUnsubscribed()) {
                try {
                    this.clickListener.recommendView.subscription.unsubscribe();
                    this.clickListener.recommendView.subscription = null;
                } catch (Throwable e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/BusinessCircleRecommendFollowView$3$1");
                }
            }
            ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).runOnUiThread(new BusinessCircleRecommendFollowView$3$1$1(this, aBoolean));
        }
    }
