/*
 * Listener set on the whole UserAuthInfoView that sends each click through the EventHandler outer
 * and inner around advices, in the same way as the go-auth button listener. onClick packs itself,
 * the view and a join point into AjcClosure3 for aroundOnClick. Proceeding leads to
 * recordClickWithAspect, which wraps the same state in AjcClosure1 for aroundOnClickInner, and
 * that closure's proceed runs recordClick.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.activity.UserCardActivity;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserAuthInfoView$1 implements View.OnClickListener {
    final UserAuthInfoView owner;

    /**
     * Opens the auth center first, then records a click stat whose label is
     * UserCardActivity.source plus "_auth"; a null source yields "null_auth" through string
     * concatenation.
     */
    static final void recordClick(UserAuthInfoView$1 listener, View view, JoinPoint joinPoint) {
        listener.owner.jumpAuthCenter();
        StatServiceUtil.trackEvent("user_card_page", "click", UserCardActivity.source + "_auth", null, null);
    }

    static final void recordClickWithAspect(UserAuthInfoView$1 listener, View view, JoinPoint joinPoint) {
        EventHandler.aspectOf().aroundOnClickInner(new UserAuthInfoView$1$AjcClosure1(new Object[]{listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    UserAuthInfoView$1(UserAuthInfoView owner) {
        this.owner = owner;
    }

    /**
     * Shared static join point part, set by the static initializer; every click's join point is
     * made from it.
     */
    private static JoinPoint.StaticPart staticPart = null;

    private static void initPointcut() {
        Factory factory = new Factory("UserAuthInfoView.java", UserAuthInfoView$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.view.UserAuthInfoView$1", "android.view.View", "v", "", "void"), 124);
    }

    static {
        initPointcut();
    }

    // The click body runs through the EventHandler around advices
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, (Object) this, (Object) this, (Object) view);
            EventHandler handler = EventHandler.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new UserAuthInfoView$1$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            handler.aroundOnClick(proceedingJoinPoint);
        } catch (Throwable th) {
            // Rethrows any throwable unwrapped; the generic cast lets checked exceptions escape
            // onClick.
            throw rethrow$(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
