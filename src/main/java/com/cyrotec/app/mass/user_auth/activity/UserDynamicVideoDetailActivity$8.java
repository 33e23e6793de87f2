/*
 * Receives the outcome of a follow request for the author shown in the enclosing activity. It
 * first cancels any still-active addBookSubscription and records the result in isCollected. Then,
 * on the UI thread, it dismisses the progress dialog and shows a toast. A successful follow is
 * also announced with a local broadcast, and the follow button is refreshed.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.router.YMTIntent;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

class UserDynamicVideoDetailActivity$8 extends SimpleEventCallback<Boolean> {
    final /* synthetic */ UserDynamicVideoDetailActivity this$0;

    UserDynamicVideoDetailActivity$8(UserDynamicVideoDetailActivity this$0) {
        this.this$0 = this$0;
    }

    public void onCallback(Object data) {
        AppMethodBeat.i(9983);
        // data is cast to Boolean, the type this callback is declared for.
        handleFollowResult((Boolean) data);
        AppMethodBeat.o(9983);
    }

    public void handleFollowResult(final Boolean isFollow) {
        AppMethodBeat.i(9982);
        if (!(this.this$0.addBookSubscription == null || this.this$0.addBookSubscription.isUnsubscribed())) {
            // A failure while unsubscribing is only logged; the follow result is still applied
            // afterwards.
            try {
                this.this$0.addBookSubscription.unsubscribe();
                this.this$0.addBookSubscription = null;
            } catch (Throwable th) {
                LocalLog.log(th);
            }
        }
        this.this$0.isCollected = isFollow;
        this.this$0.runOnUiThread(new Runnable() {
            public void run() {
                AppMethodBeat.i(10798);
                AppMethodBeat.i(9984);
                UserDynamicVideoDetailActivity$8.this.this$0.dismissProgressDialog();
                if (isFollow.booleanValue()) {
                    ToastUtil.show("已加关注");
                    // The broadcast uses the activity's addContactAction and carries the followed
                    // customerId under customer_id. It goes through LocalBroadcastManager, so only
                    // receivers inside this app get it.
                    Intent intent = new YMTIntent(UserDynamicVideoDetailActivity$8.this.this$0.addContactAction);
                    intent.putExtra("customer_id", UserDynamicVideoDetailActivity$8.this.this$0.customerId);
                    LocalBroadcastManager.getInstance(YmtPluginApp.getInstance()).sendBroadcast(intent);
                } else {
                    ToastUtil.show("关注失败");
                }
                // isCollected is set again on the UI thread just before refreshFollowView reads
                // it.
                UserDynamicVideoDetailActivity$8.this.this$0.isCollected = isFollow;
                UserDynamicVideoDetailActivity$8.this.this$0.refreshFollowView();
                AppMethodBeat.o(9984);
                AppMethodBeat.o(10798);
            }
        });
        AppMethodBeat.o(9982);
    }
}
