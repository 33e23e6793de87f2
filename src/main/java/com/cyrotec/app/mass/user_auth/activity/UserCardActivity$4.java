/*
 * Handles the result of the check held in phoneBookCheckSubscription. It unsubscribes and clears
 * that subscription, reporting any Throwable to EventHandler, then stores the result in
 * inPhoneBook and refreshes the phone-book button.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.pluginConnector.SimpleEventCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserCardActivity$4 extends SimpleEventCallback<Boolean> {
    // Join point of the catch block below, reported to EventHandler
    private static JoinPoint.StaticPart catchJoinPoint = null;
    final UserCardActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserCardActivity.java", UserCardActivity$4.class);
        catchJoinPoint = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.UserCardActivity$4",
                "java.lang.Throwable", "<missing>"), 406);
    }

    UserCardActivity$4(final UserCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Boolean aBoolean) {
        // There is no null check here: if phoneBookCheckSubscription is null, the
        // NullPointerException is caught and reported, and the field is left as it was.
        try {
            activity.phoneBookCheckSubscription.unsubscribe();
            activity.phoneBookCheckSubscription = null;
        } catch (Throwable e) {
            JoinPoint point = Factory.makeJP(catchJoinPoint, this, null, e);
            EventHandler.aspectOf().onException(point);
        }
        activity.inPhoneBook = aBoolean;
        activity.updatePhoneBookButton();
    }
}
