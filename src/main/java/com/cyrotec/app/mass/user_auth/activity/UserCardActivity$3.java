/*
 * Handles the result of the request held in addPhoneBookSubscription. It first unsubscribes and
 * clears that subscription, reporting any Throwable to EventHandler so the result is still
 * applied. It then records the Boolean in inPhoneBook. On the UI thread it hides the progress
 * dialog, shows a toast, sends a local broadcast with the customer id on success, and refreshes
 * the phone-book button.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.pluginConnector.SimpleEventCallback;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserCardActivity$3 extends SimpleEventCallback<Boolean> {
    // Join point of the catch block below, reported to EventHandler
    private static JoinPoint.StaticPart catchJoinPoint = null;
    final UserCardActivity activity;

    static {
        // Runs once at class load, so catchJoinPoint is set before any onResult can reach the
        // catch block.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserCardActivity.java", UserCardActivity$3.class);
        catchJoinPoint = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.UserCardActivity$3",
                "java.lang.Throwable", "<missing>"), 372);
    }

    UserCardActivity$3(final UserCardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(final Boolean aBoolean) {
        // The field is nulled only after unsubscribe returns; if unsubscribe throws, the reference
        // stays set.
        if (activity.addPhoneBookSubscription != null && !activity.addPhoneBookSubscription.isUnsubscribed()) {
            try {
                activity.addPhoneBookSubscription.unsubscribe();
                activity.addPhoneBookSubscription = null;
            } catch (Throwable e) {
                JoinPoint point = Factory.makeJP(catchJoinPoint, this, null, e);
                EventHandler.aspectOf().onException(point);
            }
        }
        // Set here on the calling thread and again inside the Runnable, so the flag holds the
        // result both before and after the UI work runs.
        activity.inPhoneBook = aBoolean;
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissProgressDialog();
                // Auto-unboxing means a null aBoolean throws NullPointerException here.
                if (aBoolean) {
                    ToastUtil.show("\u5df2\u52a0\u5173\u6ce8");
                    // Only receivers registered with LocalBroadcastManager for
                    // followBroadcastAction get this intent, and customer_id is sent as a string.
                    Intent intent = new Intent(activity.followBroadcastAction);
                    intent.putExtra("customer_id", String.valueOf(activity.customerId));
                    LocalBroadcastManager.getInstance(YmtPluginApp.getInstance()).sendBroadcast(intent);
                } else {
                    ToastUtil.show("\u5173\u6ce8\u5931\u8d25");
                }
                activity.inPhoneBook = aBoolean;
                activity.updatePhoneBookButton();
            }
        });
    }
}
