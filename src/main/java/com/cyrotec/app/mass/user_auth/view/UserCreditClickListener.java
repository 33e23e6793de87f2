/*
 * Handles taps on a UserCreditView by opening the received-comments list for that view's user,
 * with the action routed through two EventHandler hooks. onClick puts itself, the view and a fresh
 * join point in a closure and passes it to aroundClick. That closure calls onClickAround, which
 * puts the same three in a body closure for aroundClickBody. Only the body closure's run reaches
 * onClickBody, which does the work. The static join-point part is built in the static block, so it
 * exists before any listener can be created.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Intent;
import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.activity.UserReceivedCommentListActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class UserCreditClickListener implements View.OnClickListener {
    private final UserCreditView view;

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private UserCreditClickListener(UserCreditView view) {
        this.view = view;
    }

    public static View.OnClickListener create(UserCreditView view) {
        return new UserCreditClickListener(view);
    }

    private static void initJoinPoints() {
        final Factory factory = new Factory("<Unknown>", UserCreditClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.view.UserCreditView$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickBody(UserCreditClickListener sClickListener, View view, JoinPoint joinPoint) {
        // userId is a long, and concatenating it with "" turns it into the decimal string the
        // intent builder takes, so 42 becomes "42".
        Intent intent2Me = UserReceivedCommentListActivity.getIntent2Me("" + sClickListener.view.userId);
        sClickListener.view.getContext().startActivity(intent2Me);
    }

    static final void onClickAround(UserCreditClickListener sClickListener, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickBody(new UserCreditClickBodyClosure(new Object[]{sClickListener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(UserCreditClickListener.joinPoint, this, this, view);
            EventHandler.getInstance().aroundClick(new UserCreditClickAroundClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // A Throwable from either hook leaves onClick as it is, checked or not, and is not
            // wrapped; rethrow never returns normally.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
