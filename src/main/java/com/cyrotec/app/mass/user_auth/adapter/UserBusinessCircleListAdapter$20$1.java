/*
 * Receives the Boolean result of a follow request. It ends the adapter's pending subscription,
 * then posts the result to a UserBusinessCircleListAdapter$20$1$1 on the activity's UI thread,
 * which updates the views.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$20$1 extends SimpleEventCallback<Boolean> {
    final UserBusinessCircleListAdapter$20 parent;

    UserBusinessCircleListAdapter$20$1(UserBusinessCircleListAdapter$20 parent) {
        this.parent = parent;
    }

    @Override
    public void onCallback(Boolean o) {
        handleResult(o);
    }

    public void handleResult(final Boolean success) {
        // Unsubscribing and clearing the field before the UI update means a later request never
        // finds this finished subscription; an error while doing so is logged and does not stop
        // the update.
        if (parent.adapter.subscription != null && !parent.adapter.subscription.isUnsubscribed()) {
            try {
                parent.adapter.subscription.unsubscribe();
                parent.adapter.subscription = null;
            } catch (Throwable e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$20$1");
            }
        }
        // Without an activity there is no UI thread to post to, so the result is dropped and the
        // progress dialog is left as it is.
        if (parent.adapter.activity != null) {
            parent.adapter.activity.runOnUiThread(new UserBusinessCircleListAdapter$20$1$1(this, success));
        }
    }
}
