/*
 * Shared click listener for the action text in every to-do row. The row adapter stores the row's
 * to-do entity as the clicked view's tag. The click reads it back, logs a statistics event titled
 * by the to-do and jumps to the to-do's action_url. As with the other listeners, a click runs
 * through EventHandler.aroundClick, then aroundClickBody, before reaching handleClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.apiEntity.MyTradeLevelTodosEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyTradeLevelActivity$4$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final MyTradeLevelActivity$4 adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyTradeLevelActivity.java", MyTradeLevelActivity$4$1.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.MyTradeLevelActivity$4$1", "android.view.View", "v", "", "void"), 215);
    }

    MyTradeLevelActivity$4$1(MyTradeLevelActivity$4 adapter) {
        this.adapter = adapter;
    }

    static final void handleClick(MyTradeLevelActivity$4$1 this_, View v, JoinPoint thisJoinPoint) {
        // Because one listener serves every row, the tag is the only way to know which to-do was
        // tapped. A view with no tag, or with a tag of another type, does nothing.
        if (v.getTag() != null && (v.getTag() instanceof MyTradeLevelTodosEntity)) {
            MyTradeLevelTodosEntity todo = (MyTradeLevelTodosEntity) v.getTag();
            // The to-do title is the event label, so each to-do shows up separately in the
            // statistics.
            StatServiceUtil.trackEvent("my_trade_level", "function", todo.todo_title);
            PluginWorkHelper.jump(todo.action_url);
        }
    }

    static final void runClickAdvice(MyTradeLevelActivity$4$1 listener, View v, JoinPoint thisJoinPoint) {
        EventHandler.aspectOf().aroundClickBody(new MyTradeLevelActivity$4$1$AjcClosure1(new Object[]{listener, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventHandler handler = EventHandler.aspectOf();
            // The order this, view, join point must match the indexes the closures unpack in run.
            Object[] state = new Object[]{this, v, joinPoint};
            handler.aroundClick(new MyTradeLevelActivity$4$1$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable leave onClick as it is, without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
