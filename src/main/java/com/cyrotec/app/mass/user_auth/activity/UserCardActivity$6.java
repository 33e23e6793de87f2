/*
 * Handles the result of the check held in phoneBookCheckSubscription, together with the card-info
 * response it was created with. It unsubscribes and clears the subscription, reporting any
 * Throwable to EventHandler. It then sets submitted when the result is true or the response
 * carries call_info. When neither holds, it dims the third bottom button with the white50 text
 * colour and a partly transparent left drawable.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.pluginConnector.SimpleEventCallback;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserCardActivity$6 extends SimpleEventCallback<Boolean> {
    // Join point of the catch block below, reported to EventHandler
    private static JoinPoint.StaticPart catchJoinPoint = null;
    final UserCardActivity activity;
    /**
     * Kept so that onResult can also treat a present call_info as submitted.
     */
    final UserInfoApi.UserCardInfoResponse response;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserCardActivity.java", UserCardActivity$6.class);
        catchJoinPoint = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.UserCardActivity$6",
                "java.lang.Throwable", "<missing>"), 690);
    }

    UserCardActivity$6(final UserCardActivity activity, final UserInfoApi.UserCardInfoResponse response) {
        this.activity = activity;
        this.response = response;
    }


    @Override
    public void onResult(final Boolean aBoolean) {
        try {
            activity.phoneBookCheckSubscription.unsubscribe();
            activity.phoneBookCheckSubscription = null;
        } catch (Throwable e) {
            JoinPoint point = Factory.makeJP(catchJoinPoint, this, null, e);
            EventHandler.aspectOf().onException(point);
        }
        // Example: a false result with null call_info gives submitted false, so the button is
        // dimmed. A false result with call_info set gives true, and the button is left unchanged.
        // A null aBoolean throws on unboxing before call_info is read.
        activity.submitted = (aBoolean || this.response.call_info != null);
        if (!activity.submitted) {
            TextView buttonView = activity.bottomButtons.getButton_3();
            buttonView.setTextColor(activity.getResources().getColor(R.color.white50));
            // The array order is left, top, right, bottom, and an entry is null where no drawable
            // is set, hence the check.
            Drawable[] drawables = buttonView.getCompoundDrawables();
            if (drawables[0] != null) {
                // Alpha runs from 0 to 255, so 136 leaves the icon a little over half opaque.
                drawables[0].setAlpha(136);
            }
        }
    }
}
