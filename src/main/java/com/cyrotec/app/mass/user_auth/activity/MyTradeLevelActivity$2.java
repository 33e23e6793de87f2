/*
 * Click listener for the read-me text that logs a statistics event and opens the response's
 * read_me_url as a web page. A click passes through two advice layers in order. onClick wraps
 * AjcClosure3 for EventHandler.aroundClick, whose proceed runs runClickAdvice. That method wraps
 * AjcClosure1 for aroundClickBody, whose proceed runs handleClick. The response is captured at
 * construction, so the URL is the one from the response being bound when bindResponse created this
 * listener.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyTradeLevelActivity$2 implements View.OnClickListener {
    /**
     * Static description of onClick, built once in the static initializer; each click turns it
     * into a runtime join point with this listener and the clicked view.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final MyTradeLevelActivity activity;
    final UserInfoApi.MyTradeLevelResponse response;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyTradeLevelActivity.java", MyTradeLevelActivity$2.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.MyTradeLevelActivity$2", "android.view.View", "v", "", "void"), 177);
    }

    MyTradeLevelActivity$2(MyTradeLevelActivity myTradeLevelActivity, UserInfoApi.MyTradeLevelResponse myTradeLevelResponse) {
        this.activity = myTradeLevelActivity;
        this.response = myTradeLevelResponse;
    }

    /**
     * Does the real click work and is reached only through AjcClosure1; it does not use the view
     * or the join point.
     */
    static final void handleClick(MyTradeLevelActivity$2 this_, View v, JoinPoint thisJoinPoint) {
        StatServiceUtil.trackEvent("my_trade_level", "function", "check_full_rules");
        PluginWorkHelper.jumpWebPage(this_.response.read_me_url);
    }

    static final void runClickAdvice(MyTradeLevelActivity$2 listener, View v, JoinPoint thisJoinPoint) {
        EventHandler.aspectOf().aroundClickBody(new MyTradeLevelActivity$2$AjcClosure1(new Object[]{listener, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventHandler handler = EventHandler.aspectOf();
            // The order this, view, join point must match the indexes the closures unpack in run.
            Object[] state = new Object[]{this, v, joinPoint};
            handler.aroundClick(new MyTradeLevelActivity$2$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, leave onClick as it is
     * instead of being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
