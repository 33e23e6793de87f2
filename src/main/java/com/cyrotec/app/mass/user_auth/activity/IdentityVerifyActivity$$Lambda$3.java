/*
 * Click listener for the resubmit button in showAdvanceUnpassView; a click opens
 * AdvanceVerifyActivity for a result under REQUEST_ADVANCE_VERIFY (11). In
 * IdentityVerifyActivity.onActivityResult, a RESULT_OK reply with code 11 goes to every fragment
 * and then reloads the status, while a cancelled reply with code 11 changes nothing. onClick
 * passes AjcClosure3 to EventHandler.aroundClick; its run calls dispatchClick, which passes
 * AjcClosure1 to aroundClickInner, whose run calls onClickAdvice.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class IdentityVerifyActivity$$Lambda$3 implements View.OnClickListener {

    static {
        initJoinPoint();
    }

    /**
     * The activity the reply returns to; it is set once by create.
     */
    private final IdentityVerifyActivity activity;
    private static JoinPoint.StaticPart onClickPart;

    private IdentityVerifyActivity$$Lambda$3(IdentityVerifyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(IdentityVerifyActivity activity) {
        return new IdentityVerifyActivity$$Lambda$3(activity);
    }

    /**
     * Built once per class load by the static block, before onClick can run.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", IdentityVerifyActivity$$Lambda$3.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.IdentityVerifyActivity$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickAdvice(IdentityVerifyActivity$$Lambda$3 listener, View view, JoinPoint joinPoint) {
        listener.activity.startActivityForResult(AdvanceVerifyActivity.getIntent2Me(), IdentityVerifyActivity.REQUEST_ADVANCE_VERIFY);

    }

    static final void dispatchClick(IdentityVerifyActivity$$Lambda$3 listener, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickInner(
                new IdentityVerifyActivity$$Lambda$3$AjcClosure1(new Object[]{listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
            EventHandler.getInstance().aroundClick(
                    new IdentityVerifyActivity$$Lambda$3$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lets checked throwables pass through onClick undeclared; callers write throw with it so the
     * branch ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
