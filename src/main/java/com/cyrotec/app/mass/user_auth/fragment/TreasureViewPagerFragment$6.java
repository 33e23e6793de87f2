/*
 * Follow result callback created by followUser. Once a result arrives it cancels the stored follow
 * subscription, then posts the UI update to the main thread through the current activity.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class TreasureViewPagerFragment$6 extends SimpleEventCallback<Boolean> {
    final TreasureViewPagerFragment outerFragment;

    TreasureViewPagerFragment$6(TreasureViewPagerFragment fragment) {
        this.outerFragment = fragment;
    }

    /**
     * onCallback only delegates, so onFollowResult holds the whole handling.
     */
    public void onCallback(Boolean data) {
        this.onFollowResult(data);
    }

    public void onFollowResult(final Boolean isFollowed) {
        // The field is set to null only after unsubscribe returns normally; a throw is logged and
        // the UI update still runs.
        if (this.outerFragment.followSubscription != null && !this.outerFragment.followSubscription.isUnsubscribed()) {
            try {
                this.outerFragment.followSubscription.unsubscribe();
                this.outerFragment.followSubscription = null;
            } catch (Throwable e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/TreasureViewPagerFragment$6");
            }
        }

        ((YmtPluginActivity)BaseYMTApp.getApp().getCurrentActivity()).runOnUiThread(new TreasureViewPagerFragment$6$1(this, isFollowed));
    }
}
