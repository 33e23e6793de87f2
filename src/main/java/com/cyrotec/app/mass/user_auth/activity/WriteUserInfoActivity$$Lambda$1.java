/*
 * Click listener for the activity's right title button that hands each click to submitForm through
 * two EventHandler layers. onClick builds a join point and gives the outer closure to aroundClick.
 * That closure's run calls clickAroundAdvice, which gives the inner closure to aroundClickBody,
 * and only the inner closure's run reaches forwardClickToActivity. The listener holds just the
 * activity reference passed to ofActivity.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class WriteUserInfoActivity$$Lambda$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer before any click can arrive; every onClick makes a fresh
     * join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private final WriteUserInfoActivity activity;

    private WriteUserInfoActivity$$Lambda$1(WriteUserInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener ofActivity(WriteUserInfoActivity activity) {
        return new WriteUserInfoActivity$$Lambda$1(activity);
    }

    static final void forwardClickToActivity(WriteUserInfoActivity$$Lambda$1 listener, View view, JoinPoint joinPoint) {
        listener.activity.submitForm();
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", WriteUserInfoActivity$$Lambda$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.WriteUserInfoActivity$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void clickAroundAdvice(WriteUserInfoActivity$$Lambda$1 listener, View view, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.getInstance();
        handler.aroundClickBody(new WriteUserInfoActivity$$Lambda$1$AjcClosure1(new Object[]{listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventHandler handler = EventHandler.getInstance();
            handler.aroundClick(new WriteUserInfoActivity$$Lambda$1$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable unchanged, checked ones included, because the unchecked cast to T lets
     * onClick pass it on without a throws clause; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
