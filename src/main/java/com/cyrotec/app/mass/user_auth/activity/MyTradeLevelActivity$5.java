/*
 * Click listener for a rate or key-element item whose target_url starts with "http"; bindItemView
 * chooses it for those items. A click logs a statistics event named after the item and opens
 * target_url as a web page. It follows the same path as the other listeners. onClick wraps
 * AjcClosure3 for EventHandler.aroundClick, runClickAdvice wraps AjcClosure1 for aroundClickBody,
 * and handleClick does the work.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.apiEntity.MyTradeLevelItemEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyTradeLevelActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final MyTradeLevelActivity activity;
    /**
     * The entity is captured when the item view is bound, so a reused view opens the URL of the
     * item it was last bound to.
     */
    final MyTradeLevelItemEntity entity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyTradeLevelActivity.java", MyTradeLevelActivity$5.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.MyTradeLevelActivity$5", "android.view.View", "v", "", "void"), 313);
    }

    MyTradeLevelActivity$5(MyTradeLevelActivity activity, MyTradeLevelItemEntity myTradeLevelItemEntity) {
        this.activity = activity;
        this.entity = myTradeLevelItemEntity;
    }

    static final void handleClick(MyTradeLevelActivity$5 this_, View v, JoinPoint thisJoinPoint) {
        // The item's name is the event label, so each rate or key-element item is counted
        // separately.
        StatServiceUtil.trackEvent("my_trade_level", "function", this_.entity.name);
        PluginWorkHelper.jumpWebPage(this_.entity.target_url);
    }

    static final void runClickAdvice(MyTradeLevelActivity$5 listener, View v, JoinPoint thisJoinPoint) {
        EventHandler.aspectOf().aroundClickBody(new MyTradeLevelActivity$5$AjcClosure1(new Object[]{listener, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventHandler handler = EventHandler.aspectOf();
            // The order this, view, join point must match the indexes the closures unpack in run.
            Object[] state = new Object[]{this, v, joinPoint};
            handler.aroundClick(new MyTradeLevelActivity$5$AjcClosure3(state).linkClosureAndJoinPoint(69648));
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
