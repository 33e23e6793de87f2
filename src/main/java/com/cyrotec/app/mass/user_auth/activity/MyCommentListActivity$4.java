/*
 * Click listener that jumps to the "supply_hall" target through PluginWorkHelper. The click first
 * passes through EventHandler.logClick, whose closure calls onClickInteraction. That method routes
 * the click through onInteractionEvent, whose closure finally calls openSupplyHall. Unlike the tab
 * listeners, it records no stat event of its own and does not touch the activity's state.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCommentListActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyCommentListActivity.java", MyCommentListActivity$4.class);
        // Built once in the static initializer and reused for every click's JoinPoint.
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
                "1", "onClick",
                "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$4",
                "android.view.View", "v",
                "", "void"), 256);
    }

    /**
     * Kept for the listener's lifetime but not read by openSupplyHall.
     */
    final MyCommentListActivity activity;

    MyCommentListActivity$4(MyCommentListActivity activity) {
        this.activity = activity;
    }

    /**
     * All three arguments are ignored, so every click makes the same jump.
     */
    static final void openSupplyHall(MyCommentListActivity$4 listener, View view, JoinPoint joinPoint) {
        PluginWorkHelper.jump("supply_hall");
    }

    /**
     * Exceptions from the advice or from the handler propagate back to onClick.
     */
    static final void onClickInteraction(MyCommentListActivity$4 listener, View view, JoinPoint joinPoint) throws Throwable {
        EventHandler.aspectOf().onInteractionEvent(new MyCommentListActivity$4$AjcClosure1(new Object[] {listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The click is passed through the EventHandler logging advice before the real handler runs
            EventHandler.aspectOf().logClick(new MyCommentListActivity$4$AjcClosure3(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // onClick cannot declare checked throwables, so they are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable escapes as-is.
        throw (T) thrown;
    }
}
