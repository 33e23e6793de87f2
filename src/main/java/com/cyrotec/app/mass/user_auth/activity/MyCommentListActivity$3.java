/*
 * Tab click listener that records a "buyer_done_list" stat event and switches the activity from
 * comment type 2 to type 3. It is the counterpart of the to-do tab listener: type 2 pairs with
 * evaluateStatus 2, and type 3 pairs with evaluateStatus 1. The click passes through the logClick
 * advice and then the onInteractionEvent advice before switchToDoneList runs. The static JoinPoint
 * part is built once at class load.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCommentListActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyCommentListActivity.java", MyCommentListActivity$3.class);
        // Built once per class, so every click reuses this static part.
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
                "1", "onClick",
                "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$3",
                "android.view.View", "v",
                "", "void"), 217);
    }

    /**
     * The handler mutates this activity's commentType and evaluateStatus fields directly.
     */
    final MyCommentListActivity activity;

    MyCommentListActivity$3(MyCommentListActivity activity) {
        this.activity = activity;
    }

    /**
     * The stat event is logged on every click, whether or not the tab changes.
     */
    static final void switchToDoneList(MyCommentListActivity$3 listener, View view, JoinPoint joinPoint) {
        StatServiceUtil.trackEventV5("my_evaluations", "click", "buyer_done_list", "", "");
        // The switch applies only from type 2. For example, with commentType 2 a click sets
        // commentType to 3 and evaluateStatus to 1, styles tab 1, then reloads. If the type is
        // already 3, or any other value, only the stat event happens.
        if (listener.activity.commentType == 2) {
            listener.activity.commentType = 3;
            listener.activity.evaluateStatus = 1;
            listener.activity.updateTabStyle(1);
            // The reload comes after the fields and the tab style are updated.
            listener.activity.changeFilterOrOrder();
        }
    }

    /**
     * Exceptions from the advice or from the handler propagate back to onClick.
     */
    static final void onClickInteraction(MyCommentListActivity$3 listener, View view, JoinPoint joinPoint) throws Throwable {
        EventHandler.aspectOf().onInteractionEvent(new MyCommentListActivity$3$AjcClosure1(new Object[] {listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The click is passed through the EventHandler logging advice before the real handler runs
            EventHandler.aspectOf().logClick(new MyCommentListActivity$3$AjcClosure3(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
