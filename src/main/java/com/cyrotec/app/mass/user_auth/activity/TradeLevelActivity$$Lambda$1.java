/*
 * Load-more listener for TradeLevelActivity that routes each onLoadMore through
 * EventHandler.aroundExecution as an AspectJ join point. When the wrapping LoadMoreClosure is run,
 * it calls runLoadMore, which passes the request to the activity's presenter. The join point's
 * static part is built once in the static initializer and shared by every instance.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.listener.RecycleLoadMoreListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class TradeLevelActivity$$Lambda$1 implements RecycleLoadMoreListener.IOnLoadeMoreListener {
    private static JoinPoint.StaticPart onLoadMorePart = null;
    private final TradeLevelActivity activity;

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", TradeLevelActivity$$Lambda$1.class);
        onLoadMorePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLoadMore", "com.cyrotec.app.mass.user_auth.activity.TradeLevelActivity$$Lambda$1", "", "", "", "void"), 0);
    }

    private TradeLevelActivity$$Lambda$1(TradeLevelActivity tradeLevelActivity) {
        this.activity = tradeLevelActivity;
    }

    public static RecycleLoadMoreListener.IOnLoadeMoreListener create(TradeLevelActivity tradeLevelActivity) {
        return new TradeLevelActivity$$Lambda$1(tradeLevelActivity);
    }

    static final void runLoadMore(TradeLevelActivity$$Lambda$1 TradeLevelActivityLambda1, JoinPoint joinPoint) {
        // presenter is null after onDestroy, so a late load-more callback does nothing.
        if (TradeLevelActivityLambda1.activity.presenter != null) {
            TradeLevelActivityLambda1.activity.presenter.onLoadMore();
        }

    }

    public void onLoadMore() {
        // The state array holds this and a fresh join point, in the order that LoadMoreClosure.run
        // reads them.
        EventHandler.getInstance().aroundExecution((new TradeLevelActivity$$Lambda$1$LoadMoreClosure(new Object[]{this, Factory.makeJP(onLoadMorePart, this, this)})).linkClosureAndJoinPoint(69648));
    }

    static {
        initJoinPoints();
    }
}
