/*
 * Callback for removing the card's customer from the phone book. onResult drops the activity's
 * pending subscription, records the new membership state and posts showRemoveResult to the UI
 * thread via a $$Lambda$1 runnable. showRemoveResult closes the progress dialog and shows a
 * success or failure toast. On success it also broadcasts removeContactAction with the customer
 * id. It refreshes the phone book button in every case.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.pluginConnector.SimpleEventCallback;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserCardActivity$2 extends SimpleEventCallback<Boolean> {
    private static JoinPoint.StaticPart catchStaticPart;
    final UserCardActivity activity;

    private static void initStaticParts() {
        Factory factory = new Factory("UserCardActivity.java", UserCardActivity$2.class);
        catchStaticPart = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.UserCardActivity$2", "java.lang.Throwable", "<missing>"), 336);
    }

    UserCardActivity$2(UserCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean isSuccess) {
        try {
            // Any throwable here, a null subscription included, is reported as an
            // exception-handler join point rather than aborting result handling.
            this.activity.removePhoneBookSubscription.unsubscribe();
            this.activity.removePhoneBookSubscription = null;
        } catch (Throwable th) {
            // Report the caught exception and carry on
            JoinPoint joinPoint = Factory.makeJP(catchStaticPart, this, null, th);
            EventHandler.getInstance().handleJoinPoint(joinPoint);
        }
        UserCardActivity userCardActivity = this.activity;
        // Success means the contact is gone, so inPhoneBook becomes false; failure leaves it true.
        // A null result throws when unboxed.
        userCardActivity.inPhoneBook = !isSuccess;
        this.activity.runOnUiThread(UserCardActivity$2$$Lambda$1.create(this, isSuccess));
    }

    static void showRemoveResult(UserCardActivity$2 userCardActivity$2, Boolean bool) {
        userCardActivity$2.activity.dismissProgressDialog();
        if (bool.booleanValue()) {
            ToastUtil.show(userCardActivity$2.activity.getString(R.string.yi_yi_chu));
            Intent i = new Intent(userCardActivity$2.activity.removeContactAction);
            // The customer id is sent as a String, so receivers must parse it back.
            i.putExtra("customer_id", String.valueOf(userCardActivity$2.activity.customerId));
            LocalBroadcastManager.getInstance(UserAuthApp.getAppContext()).sendBroadcast(i);
        } else {
            ToastUtil.show(userCardActivity$2.activity.getString(R.string.yi_yi_chu_shi_bai));
        }
        userCardActivity$2.activity.updatePhoneBookButton();
    }

    static {
        initStaticParts();
    }
}
