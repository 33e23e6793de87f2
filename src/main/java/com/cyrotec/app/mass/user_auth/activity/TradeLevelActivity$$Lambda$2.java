/*
 * Click listener for the title bar's right button that opens a stored URL through two nested
 * EventHandler wrappers. onClick builds a join point and hands a ClickClosure to aroundClick.
 * Running that closure calls handleClickAsync, which hands a ClickBodyClosure to aroundClickBody.
 * Running that one calls handleClick, which passes the URL to PluginWorkHelper.jump. Every join
 * point uses a static part created once in the static initializer.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class TradeLevelActivity$$Lambda$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    private final String url;

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", TradeLevelActivity$$Lambda$2.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.TradeLevelActivity$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    private TradeLevelActivity$$Lambda$2(String uRLString) {
        this.url = uRLString;
    }

    public static View.OnClickListener create(String uRLString) {
        return new TradeLevelActivity$$Lambda$2(uRLString);
    }

    static final void handleClick(TradeLevelActivity$$Lambda$2 TradeLevelActivityLambda2, View view, JoinPoint joinPoint) {
        // The view and join point arguments are unused; only the URL captured at creation matters.
        PluginWorkHelper.jump(TradeLevelActivityLambda2.url);
    }

    static final void handleClickAsync(TradeLevelActivity$$Lambda$2 TradeLevelActivityLambda2, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickBody((new TradeLevelActivity$$Lambda$2$ClickBodyClosure(new Object[]{TradeLevelActivityLambda2, view, joinPoint})).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
            EventHandler.getInstance().aroundClick((new TradeLevelActivity$$Lambda$2$ClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword here only satisfies the compiler, and
            // the original throwable propagates unchanged even when it is checked.
            throw sneakyThrow(throwable);
        }

    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
