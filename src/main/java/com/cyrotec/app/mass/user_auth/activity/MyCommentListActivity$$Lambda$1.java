/*
 * Click listener bound to one MyCommentListActivity, whose clicks pass through two nested advices
 * before reaching the activity. onClick builds a JoinPoint from the static part created once at
 * class load and hands an AjcClosure3 to EventHandler.logClick. When that advice proceeds,
 * onClickInteraction wraps an AjcClosure1 for EventHandler.onInteractionEvent. When that advice
 * proceeds in turn, handleClick forwards the view to activity.onViewClicked. Both closures share
 * one state layout: listener, view, join point.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final /* synthetic */ class MyCommentListActivity$$Lambda$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by every instance, so each click only builds a
     * fresh dynamic JoinPoint around it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private final MyCommentListActivity activity;

    private MyCommentListActivity$$Lambda$1(MyCommentListActivity myCommentListActivity) {
        this.activity = myCommentListActivity;
    }

    /**
     * Each call returns a new listener holding the given activity. No instance is cached or
     * reused.
     */
    public static View.OnClickListener lambdaFactory$(MyCommentListActivity myCommentListActivity) {
        return new MyCommentListActivity$$Lambda$1(myCommentListActivity);
    }

    static {
        // Must run before any onClick, because Factory.makeJP reads clickJoinPoint, and it would
        // still be null without this call.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", MyCommentListActivity$$Lambda$1.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
                "1", "onClick",
                "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$$Lambda$1",
                "android.view.View", "arg0",
                "", "void"), 0);
    }

    /**
     * This is the real click work. The join point argument is ignored, and the view is passed on
     * to the activity unchanged.
     */
    static final void handleClick(MyCommentListActivity$$Lambda$1 listener, View view, JoinPoint joinPoint) {
        listener.activity.onViewClicked(view);
    }

    /**
     * Any Throwable thrown by the advice or by the handler propagates out to onClick.
     */
    static final void onClickInteraction(MyCommentListActivity$$Lambda$1 listener, View view, JoinPoint joinPoint) throws Throwable {
        EventHandler.aspectOf().onInteractionEvent(new MyCommentListActivity$$Lambda$1$AjcClosure1(new Object[] {listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            // The click is passed through the EventHandler logging advice before the real handler runs
            EventHandler.aspectOf().logClick(new MyCommentListActivity$$Lambda$1$AjcClosure3(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // onClick cannot declare checked exceptions, so whatever the advice chain throws is
            // rethrown here without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is, and the
        // RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
