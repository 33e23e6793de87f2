/*
 * Tab click listener that records a "buyer_todo_list" stat event and switches the activity from
 * comment type 3 to type 2. It writes the activity's commentType and evaluateStatus fields
 * directly, then restyles the tabs and reloads. The click is routed through the logClick advice,
 * then the onInteractionEvent advice, before switchToTodoList runs. The JoinPoint static part is
 * built once at class load.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCommentListActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyCommentListActivity.java", MyCommentListActivity$2.class);
        // Runs once per class, so every click reuses this static part.
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
                "1", "onClick",
                "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$2",
                "android.view.View", "v",
                "", "void"), 204);
    }

    /**
     * Shared state lives here. The handler reads and writes this activity's fields rather than
     * keeping any of its own.
     */
    final MyCommentListActivity activity;

    MyCommentListActivity$2(MyCommentListActivity activity) {
        this.activity = activity;
    }

    /**
     * The stat event is logged on every click, even when the tab is already selected.
     */
    static final void switchToTodoList(MyCommentListActivity$2 listener, View view, JoinPoint joinPoint) {
        StatServiceUtil.trackEventV5("my_evaluations", "click", "buyer_todo_list", "", "");
        // The switch applies only from type 3. For example, with commentType 3 a click sets
        // commentType to 2 and evaluateStatus to 2, styles tab 2, then reloads. With commentType
        // already 2, or any other value, nothing changes beyond the stat event.
        if (listener.activity.commentType == 3) {
            listener.activity.commentType = 2;
            listener.activity.evaluateStatus = 2;
            listener.activity.updateTabStyle(2);
            // The reload runs last, after both fields and the tab style have been updated.
            listener.activity.changeFilterOrOrder();
        }
    }

    /**
     * Exceptions from the advice or from the handler propagate back to onClick.
     */
    static final void onClickInteraction(MyCommentListActivity$2 listener, View view, JoinPoint joinPoint) throws Throwable {
        EventHandler.aspectOf().onInteractionEvent(new MyCommentListActivity$2$AjcClosure1(new Object[] {listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The click is passed through the EventHandler logging advice before the real handler runs
            EventHandler.aspectOf().logClick(new MyCommentListActivity$2$AjcClosure3(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
