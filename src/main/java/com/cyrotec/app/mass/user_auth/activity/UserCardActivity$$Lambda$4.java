/*
 * Click listener bound to one UserCardActivity that forwards a click to lambda$initButton$1 after
 * passing it through aroundClick and then aroundClickBody on the object from EventHandler.A().
 * Each stage gets an AroundClosure holding the listener, view and join point: the outer one calls
 * dispatchClick, the inner one calls handleClick, which makes the activity call.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class UserCardActivity$$Lambda$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final UserCardActivity arg$1;

    static {
        ajc$preClinit();
    }

    private UserCardActivity$$Lambda$4(UserCardActivity userCardActivity) {
        // Captured at creation and read only by handleClick, so every click of this listener
        // reaches the same activity.
        this.arg$1 = userCardActivity;
    }

    public static View.OnClickListener lambdaFactory$(UserCardActivity userCardActivity) {
        return new UserCardActivity$$Lambda$4(userCardActivity);
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", UserCardActivity$$Lambda$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.UserCardActivity$$Lambda$4", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void handleClick(UserCardActivity$$Lambda$4 lambda, View view, JoinPoint joinPoint) {
        UserCardActivity.lambda$initButton$1(lambda.arg$1, view);
    }

    static final void dispatchClick(UserCardActivity$$Lambda$4 lambda, View view, JoinPoint joinPoint) {
        EventHandler instance = EventHandler.A();
        Object[] args = new Object[]{lambda, view, joinPoint};
        instance.aroundClickBody(new UserCardActivity$$Lambda$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View arg0) {
        try {
            // A new join point per click records this listener as this and target and the view as
            // the single argument.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, arg0);
            EventHandler instance = EventHandler.A();
            Object[] objArr = new Object[]{this, arg0, makeJP};
            instance.aroundClick(new UserCardActivity$$Lambda$4$AjcClosure3(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Throwables from either advice layer, checked ones included, propagate from onClick
            // unchanged.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
