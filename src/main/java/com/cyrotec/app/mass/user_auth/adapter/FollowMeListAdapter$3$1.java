/*
 * Receives the result of the follow request started by FollowMeListAdapter$3 and passes it to the
 * UI thread.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.app.Activity;

import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class FollowMeListAdapter$3$1 extends SimpleEventCallback<Boolean> {
    final FollowMeListAdapter$3 listener;

    FollowMeListAdapter$3$1(FollowMeListAdapter$3 listener) {
        this.listener = listener;
    }

    public void onCallback(Boolean object) {
        handleResult(object);
    }

    /**
     * The adapter's stored subscription is unsubscribed and cleared before the UI update; an error
     * while unsubscribing is only logged and the result is still posted. The adapter's context
     * must be an Activity for the post to the UI thread.
     */
    public void handleResult(Boolean isSuccess) {
        if (this.listener.adapter.subscription != null && !this.listener.adapter.subscription.isUnsubscribed()) {
            try {
                this.listener.adapter.subscription.unsubscribe();
                this.listener.adapter.subscription = null;
            } catch (Throwable th) {
                LocalLog.log(th, "com/cyrotec/app/mass/user_auth/adapter/FollowMeListAdapter$3$1");
            }
        }
        ((Activity) this.listener.adapter.mContext).runOnUiThread(new FollowMeListAdapter$3$1$1(this, isSuccess));
    }
}
