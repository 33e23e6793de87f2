/*
 * Click listener that records a "seller_tips" stat event and then opens a fixed web page through
 * PluginWorkHelper. The click travels through two nested advices. onClick hands an AjcClosure3 to
 * EventHandler.logClick, that closure calls onClickInteraction, which hands an AjcClosure1 to
 * onInteractionEvent, and that closure finally calls trackAndOpenTips. The JoinPoint static part
 * is built once at class load and shared by every instance.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCommentListActivity$11 implements View.OnClickListener {
    /**
     * Created in the static initializer and reused for every click to build the per-call
     * JoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Must run before any onClick, because makeJP reads clickJoinPoint.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyCommentListActivity.java", MyCommentListActivity$11.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
                "1", "onClick",
                "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$11",
                "android.view.View", "v",
                "", "void"), 622);
    }

    /**
     * Held for the listener's lifetime but not read by trackAndOpenTips.
     */
    final MyCommentListActivity activity;

    MyCommentListActivity$11(MyCommentListActivity activity) {
        this.activity = activity;
    }

    /**
     * Neither the listener, the view nor the join point affects the outcome, so every click logs
     * the same event and opens the same page.
     */
    static final void trackAndOpenTips(MyCommentListActivity$11 listener, View view, JoinPoint joinPoint) {
        // The stat event is sent before the page jump, so it is recorded even if the jump fails.
        StatServiceUtil.trackEventV5("my_evaluations", "click", "seller_tips", "", "");
        PluginWorkHelper.jumpWebPage("http://info.example/jczx/63_1.html?no_head=1");
    }

    /**
     * Exceptions from the advice or from the handler propagate back to onClick.
     */
    static final void onClickInteraction(MyCommentListActivity$11 listener, View view, JoinPoint joinPoint) throws Throwable {
        EventHandler.aspectOf().onInteractionEvent(new MyCommentListActivity$11$AjcClosure1(new Object[] {listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The click is passed through the EventHandler logging advice before the real handler runs
            EventHandler.aspectOf().logClick(new MyCommentListActivity$11$AjcClosure3(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables cannot be declared by onClick, so they are rethrown unchanged
            // instead.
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
