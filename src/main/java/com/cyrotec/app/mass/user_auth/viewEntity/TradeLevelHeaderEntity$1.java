/*
 * Click listener for one key-element bar in the trade-level header; a click records a stat event
 * and opens that element's target_url. The click passes through two layers of EventHandler advice.
 * onClick wraps the call for aroundClick, and that closure calls onClick_aroundBody2.
 * onClick_aroundBody2 wraps it again for aroundClickBody, whose closure finally calls
 * onClick_aroundBody0. The static initializer builds the static join point before any click can
 * happen.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.apiEntity.MyTradeLevelItemEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class TradeLevelHeaderEntity$1 implements View.OnClickListener {
    /**
     * The entity is captured when the bar is built, so each bar opens its own element's URL.
     */
    final MyTradeLevelItemEntity itemEntity;
    final TradeLevelHeaderEntity header;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    TradeLevelHeaderEntity$1(TradeLevelHeaderEntity header, MyTradeLevelItemEntity itemEntity) {
        this.itemEntity = itemEntity;
        this.header = header;
    }

    /**
     * Runs once from the static initializer and fixes the description of onClick that every
     * click's JoinPoint is built from.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TradeLevelHeaderEntity.java", TradeLevelHeaderEntity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.viewEntity.TradeLevelHeaderEntity$1", "android.view.View", "v", "", "void"), 114);
    }

    /**
     * The real click work: it logs the head_bar_click event and then jumps to the captured item's
     * target_url. It runs only if both advice layers proceed.
     */
    static final void onClick_aroundBody0(TradeLevelHeaderEntity$1 listener, View v, JoinPoint joinPoint) {
        StatServiceUtil.trackEvent("honesty_level_page", "function", "head_bar_click");
        PluginWorkHelper.jump(listener.itemEntity.target_url);
    }

    // Routes the click through the event handler's around advice
    @Override
    public void onClick(View view) {
        try {
            // Links this listener and the clicked view to the static join point, so the advice can
            // see which handler fired and on which view.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, (Object) this, view);
            EventHandler handler = EventHandler.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            handler.aroundClick(((AroundClosure) new TradeLevelHeaderEntity$1$AjcClosure3(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The middle step: it hands the same listener, view and join point on to the inner
     * aroundClickBody advice.
     */
    static final void onClick_aroundBody2(TradeLevelHeaderEntity$1 listener, View v, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = new Object[]{listener, v, joinPoint};
        handler.aroundClickBody(((AroundClosure) new TradeLevelHeaderEntity$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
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
