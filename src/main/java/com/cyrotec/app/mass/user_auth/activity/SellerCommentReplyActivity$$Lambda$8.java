/*
 * Cancel listener for the confirm popup that holds no activity and is shared as one instance.
 * Clicks take the same two-step EventHandler path as the other listeners: onClick wraps the call
 * in AjcClosure3 for aroundClick, and asyncClickAdvice wraps it in AjcClosure1 for
 * aroundClickBody. The call ends in an empty clickAdvice.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class SellerCommentReplyActivity$$Lambda$8 implements View.OnClickListener {
    /**
     * Declared above the static block so its null initializer runs before initJoinPointParts
     * assigns it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    private static final SellerCommentReplyActivity$$Lambda$8 instance;

    static final void clickAdvice(SellerCommentReplyActivity$$Lambda$8 listener, View view, JoinPoint joinPoint) {
        // Cancel button: nothing to do
    }

    static {
        // The join point part is set before the instance is built, so the shared listener never
        // exists with a null static part.
        initJoinPointParts();
        instance = new SellerCommentReplyActivity$$Lambda$8();
    }

    private SellerCommentReplyActivity$$Lambda$8() {
    }

    /**
     * Always returns the one instance built at class load; safe to share because the listener has
     * no fields of its own.
     */
    public static View.OnClickListener getInstance() {
        return instance;
    }

    private static void initJoinPointParts() {
        Factory factory = new Factory("<Unknown>", SellerCommentReplyActivity$$Lambda$8.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cyrotec.app.mass.user_auth.activity.SellerCommentReplyActivity$$Lambda$8", "android.view.View",
                "arg0", "", "void"), 0);
    }

    static final void asyncClickAdvice(SellerCommentReplyActivity$$Lambda$8 listener, View arg, JoinPoint threadPoint) {
        EventHandler.getInstance().aroundClickBody(new SellerCommentReplyActivity$$Lambda$8$AjcClosure1(new Object[]{listener, arg, threadPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View arg) {
        try {
            SellerCommentReplyActivity$$Lambda$8 listener = this;
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, listener, listener, arg);
            EventHandler.getInstance().aroundClick(new SellerCommentReplyActivity$$Lambda$8$AjcClosure3(new Object[]{listener, arg, joinPoint}).linkClosureAndJoinPoint(69648));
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
