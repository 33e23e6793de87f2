/*
 * Click listener for the follow-info header built by getFollowMeInfoView. A click passes through
 * aroundClick with AjcClosure3 and then aroundInteraction with AjcClosure1. It ends in
 * handleFollowInfoClick, which logs a statistics event and opens the follow-me list. Throwables
 * are rethrown unchecked.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.activity.FollowMeListActivity;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicListNewFragment$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final DynamicListNewFragment fragment;

    private static void initJoinPoints() {
        Factory factory = new Factory("DynamicListNewFragment.java", DynamicListNewFragment$6.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.DynamicListNewFragment$6", "android.view.View", "v", "", "void"), 439);
    }

    static {
        initJoinPoints();
    }

    DynamicListNewFragment$6(DynamicListNewFragment dynamicListNewFragment) {
        this.fragment = dynamicListNewFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventHandler.getInstance().aroundClick(new DynamicListNewFragment$6$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Fragment.startActivity needs the fragment attached to a host when the click arrives.
     */
    static final void handleFollowInfoClick(DynamicListNewFragment$6 listener, View view, JoinPoint joinPoint) {
        StatServiceUtil.trackEvent("click_follow_info", "", "");
        listener.fragment.startActivity(FollowMeListActivity.getIntent2Me());
    }

    static final void dispatchClick(DynamicListNewFragment$6 dynamicListNewFragment$6, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundInteraction(new DynamicListNewFragment$6$AjcClosure1(new Object[]{dynamicListNewFragment$6, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Same unchecked rethrow as the other listeners, so a checked Throwable can leave onClick.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
