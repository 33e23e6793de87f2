/*
 * Click listener for the go-auth button that routes each click through two nested EventHandler
 * around advices before the body runs. onClick builds a join point and passes AjcClosure3 to
 * aroundOnClick. When that advice proceeds, goAuthWithAspect wraps the same state in AjcClosure1
 * for aroundOnClickInner, and that closure's proceed runs goAuth. The static staticPart is built
 * in the class initializer before any click, and every join point made here reuses it.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.activity.UserCardActivity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

final  class UserAuthInfoView$$Lambda$2 implements View.OnClickListener {
    private final UserAuthInfoView owner;

    private UserAuthInfoView$$Lambda$2(UserAuthInfoView owner) {
        this.owner = owner;
    }

    public static View.OnClickListener of(UserAuthInfoView owner) {
        return new UserAuthInfoView$$Lambda$2(owner);
    }

    /**
     * Casts the owner's context to UserCardActivity, so the view must sit in that activity or this
     * throws ClassCastException; the tracking event is sent before goRealAuth is called.
     */
    static final void goAuth(UserAuthInfoView$$Lambda$2 listener, View view, JoinPoint joinPoint) {
        ((UserCardActivity) listener.owner.getContext()).onTrackEvent("function", "go_auth");
        PluginWorkHelper.goRealAuth();
    }

    /**
     * Only the outer closure reaches this, so the inner advice always sees a join point built by
     * onClick.
     */
    static final void goAuthWithAspect(UserAuthInfoView$$Lambda$2 listener, View view, JoinPoint joinPoint) {
        EventHandler.aspectOf().aroundOnClickInner(new UserAuthInfoView$$Lambda$2$AjcClosure1(new Object[]{listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart staticPart;

    /**
     * Runs once from the static block; onClick reads staticPart on every click.
     */
    private static void initPointcut() {
        Factory factory = new Factory("<Unknown>", UserAuthInfoView$$Lambda$2.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.view.UserAuthInfoView$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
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
            ProceedingJoinPoint proceedingJoinPoint = new UserAuthInfoView$$Lambda$2$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            handler.aroundOnClick(proceedingJoinPoint);
        } catch (Throwable th) {
            // Rethrows whatever the advice threw, checked or not, since onClick cannot declare
            // checked exceptions.
            throw rethrow$(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
