package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.apiEntity.MyTradeLevelTodosEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class TradeLevelTodoViewEntity$2$1 implements View.OnClickListener {
    /**
     * This is the entity that was bound when the listener was created; a later bind of a recycled
     * row replaces the whole listener.
     */
    final MyTradeLevelTodosEntity todosEntity;
    final TradeLevelTodoViewEntity$2 adapter;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    TradeLevelTodoViewEntity$2$1(TradeLevelTodoViewEntity$2 todoAdapter, MyTradeLevelTodosEntity myTradeLevelTodosEntity) {
        this.todosEntity = myTradeLevelTodosEntity;
        this.adapter = todoAdapter;
    }

    /**
     * Runs once from the static initializer and fixes the description of onClick that every
     * click's JoinPoint is built from.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TradeLevelTodoViewEntity.java", TradeLevelTodoViewEntity$2$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.viewEntity.TradeLevelTodoViewEntity$2$1", "android.view.View", "v", "", "void"), 122);
    }

    /**
     * The real click work: it logs the event first and then jumps. It runs only if both advice
     * layers proceed.
     */
    static final void onClick_aroundBody0(TradeLevelTodoViewEntity$2$1 listener, View v, JoinPoint joinPoint) {
        StatServiceUtil.trackEvent("honesty_level_page", "function", "todo_item");
        PluginWorkHelper.jump(listener.todosEntity.action_url);
    }

    // Routes the click through the event handler's around advice
    @Override
    public void onClick(View view) {
        try {
            // Links this listener and the clicked row view to the static join point, so the advice
            // can see which handler fired and on which view.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, (Object) this, view);
            EventHandler handler = EventHandler.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            handler.aroundClick(((AroundClosure) new TradeLevelTodoViewEntity$2$1$AjcClosure3(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The middle step: it hands the same listener, view and join point on to the inner
     * aroundClickBody advice.
     */
    static final void onClick_aroundBody2(TradeLevelTodoViewEntity$2$1 listener, View v, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = new Object[]{listener, v, joinPoint};
        handler.aroundClickBody(((AroundClosure) new TradeLevelTodoViewEntity$2$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
    }

    /**
     * Throws the given Throwable unchanged, checked or not, without wrapping it; the
     * RuntimeException return type exists only so callers can write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
