/*
 * Click listener for the change link that initView sets up. A click goes through
 * EventHandler.aroundClick and then aroundClickBody, by way of AjcClosure3 and AjcClosure1, and
 * finally starts the fast real-name flow and finishes the host activity. The join-point descriptor
 * is prepared once, in the static initializer, before any click can build a join point from it.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserRealAuthFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;

    static {
        initJoinPoints();
    }

    /**
     * The fragment that registered this listener; the click uses it to reach the host activity.
     */
    final UserRealAuthFragment owner;

    UserRealAuthFragment$1(UserRealAuthFragment userRealAuthFragment) {
        this.owner = userRealAuthFragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserRealAuthFragment.java", UserRealAuthFragment$1.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.UserRealAuthFragment$1", "android.view.View", "v", "", "void"), 110);
    }

    /**
     * Last step of the chain. The host activity is finished right after the fast flow starts, so
     * this form does not stay open beneath it.
     */
    static final void goFastAuthAndExit(UserRealAuthFragment$1 listener, View view, JoinPoint joinPoint) {
        PluginWorkHelper.goFastRealNameAuth("9");
        listener.owner.getHostActivity().finish();
    }

    /**
     * Middle step: it puts the same three values into AjcClosure1 and passes that closure to
     * aroundClickBody.
     */
    static final void onClickAround(UserRealAuthFragment$1 listener, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickBody(new UserRealAuthFragment$1$AjcClosure1(new Object[]{listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both the executing and the target object,
            // with the clicked view as its one argument.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            EventHandler.getInstance().aroundClick(new UserRealAuthFragment$1$AjcClosure3(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //以非受检异常的方式重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
