package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class TradeLevelTodoViewEntity$1
implements View.OnClickListener {
    /**
     * rule_info is read from the owner when the click happens, not when the listener is created,
     * so the URL comes from the field's current value.
     */
    final TradeLevelTodoViewEntity owner;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        TradeLevelTodoViewEntity$1.ajc$preClinit();
    }

    TradeLevelTodoViewEntity$1(TradeLevelTodoViewEntity tradeLevelTodoViewEntity) {
        this.owner = tradeLevelTodoViewEntity;
    }

    /**
     * Runs once from the static initializer and fixes the description of onClick that every
     * click's JoinPoint is built from.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TradeLevelTodoViewEntity.java", TradeLevelTodoViewEntity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.viewEntity.TradeLevelTodoViewEntity$1", "android.view.View", "v", "", "void"), 60);
    }

    static final void onClick_aroundBody0(TradeLevelTodoViewEntity$1 listener, View view, JoinPoint joinPoint) {
        PluginWorkHelper.jump(listener.owner.rule_info.target_url);
    }

    // Routes the click through the event handler's around advice
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object)this, (Object)this, (Object)view);
            EventHandler eventHandler = EventHandler.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            eventHandler.aroundClick(((AroundClosure) new TradeLevelTodoViewEntity$1$AjcClosure3(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The middle step: it hands the same listener, view and join point on to the inner
     * aroundClickBody advice.
     */
    static final void onClick_aroundBody2(TradeLevelTodoViewEntity$1 listener, View view, JoinPoint joinPoint) {
        EventHandler eventHandler = EventHandler.aspectOf();
        Object[] args = new Object[]{listener, view, joinPoint};
        eventHandler.aroundClickBody(((AroundClosure) new TradeLevelTodoViewEntity$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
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
