/*
 * Click listener for a UserCardActivity that passes each click through EventHandler advice twice.
 * onClick creates a join point from the static part and submits an AjcClosure3 to handleJoinPoint.
 * Proceeding it calls dispatchClick, which puts the same three values into an AjcClosure1 for
 * proceedJoinPoint. Proceeding that one calls handleClick, which calls
 * UserCardActivity.access$3000 with the activity and view. The click has no effect unless both
 * advice steps proceed.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class UserCardActivity$$Lambda$8 implements View.OnClickListener {
    /**
     * Created once by the static initializer. It describes onClick(View) and is read on every
     * click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    private final UserCardActivity activity;

    private UserCardActivity$$Lambda$8(UserCardActivity activity2) {
        this.activity = activity2;
    }

    public static View.OnClickListener create(UserCardActivity activity2) {
        return new UserCardActivity$$Lambda$8(activity2);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("<Unknown>", UserCardActivity$$Lambda$8.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.UserCardActivity$$Lambda$8", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Only the captured activity and the view are used; the join point is not.
     */
    static final void handleClick(UserCardActivity$$Lambda$8 userCardActivity$$Lambda$8, View view, JoinPoint joinPoint) {
        UserCardActivity.access$3000(userCardActivity$$Lambda$8.activity, view);
    }

    static final void dispatchClick(UserCardActivity$$Lambda$8 userCardActivity$$Lambda$8, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().proceedJoinPoint(new UserCardActivity$$Lambda$8$AjcClosure1(new Object[]{userCardActivity$$Lambda$8, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    // The click body runs through the event handler's join point advice
    @Override
    public void onClick(View arg0) {
        try {
            UserCardActivity$$Lambda$8 userCardActivity$$Lambda$8 = this;
            View view = arg0;
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, userCardActivity$$Lambda$8, userCardActivity$$Lambda$8, view);
            EventHandler.getInstance().handleJoinPoint(new UserCardActivity$$Lambda$8$AjcClosure3(new Object[]{userCardActivity$$Lambda$8, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked or not, leaves through sneakyThrow unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }
}
