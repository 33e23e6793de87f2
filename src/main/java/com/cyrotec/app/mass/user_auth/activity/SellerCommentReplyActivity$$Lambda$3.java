/*
 * Submit-button listener that routes each click through EventHandler in two steps before calling
 * the activity's confirmSubmit. onClick builds a JoinPoint from the static part set up at class
 * load and wraps listener, view and join point in AjcClosure3 for aroundClick. That closure's run
 * calls asyncClickAdvice, which wraps the same values in AjcClosure1 for aroundClickBody. That
 * closure's run calls clickAdvice.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class SellerCommentReplyActivity$$Lambda$3 implements View.OnClickListener {
    /**
     * Declared above the static block so its null initializer runs first; moved below it, the null
     * would overwrite the value initJoinPointParts stores.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    private final SellerCommentReplyActivity activity;

    static {
        initJoinPointParts();
    }

    private static void initJoinPointParts() {
        Factory factory = new Factory("<Unknown>", SellerCommentReplyActivity$$Lambda$3.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cyrotec.app.mass.user_auth.activity.SellerCommentReplyActivity$$Lambda$3", "android.view.View",
                "arg0", "", "void"), 0);
    }

    static final void clickAdvice(SellerCommentReplyActivity$$Lambda$3 listener, View view, JoinPoint joinPoint) {
        listener.activity.confirmSubmit();
    }

    static final void asyncClickAdvice(SellerCommentReplyActivity$$Lambda$3 listener, View arg, JoinPoint threadPoint) {
        EventHandler.getInstance().aroundClickBody(new SellerCommentReplyActivity$$Lambda$3$AjcClosure1(new Object[]{listener, arg, threadPoint}).linkClosureAndJoinPoint(69648));
    }

    private SellerCommentReplyActivity$$Lambda$3(SellerCommentReplyActivity sellerCommentReplyActivity) {
        this.activity = sellerCommentReplyActivity;
    }

    /**
     * initViews uses this instead of the private constructor; each call gives a new listener bound
     * to that activity.
     */
    public static View.OnClickListener create(SellerCommentReplyActivity sellerCommentReplyActivity) {
        return new SellerCommentReplyActivity$$Lambda$3(sellerCommentReplyActivity);
    }

    @Override
    public void onClick(View arg) {
        try {
            SellerCommentReplyActivity$$Lambda$3 listener = this;
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, listener, listener, arg);
            EventHandler.getInstance().aroundClick(new SellerCommentReplyActivity$$Lambda$3$AjcClosure3(new Object[]{listener, arg, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the EventHandler chain, checked ones included, leaves onClick as
            // it was thrown, since onClick cannot declare checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
