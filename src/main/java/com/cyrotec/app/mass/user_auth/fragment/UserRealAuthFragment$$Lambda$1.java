/*
 * Binds a fragment to the photo adapter's child-click listener and sends each click through two
 * EventHandler around layers before it reaches the fragment. onClick builds a join point and
 * passes AjcClosure3 to aroundClick. When that closure runs it calls onClickAround, which passes
 * AjcClosure1 to aroundClickBody. That closure calls invokeClick, which runs
 * UserRealAuthFragment.handleItemClick. The static descriptor is built once, when the class loads.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class UserRealAuthFragment$$Lambda$1 implements YmtBaseAdapter.OnChildClickListener {
    /**
     * Static description of the onClick execution. initJoinPoints fills it in the static
     * initializer, before any instance exists, and every click's join point reuses it.
     */
    private static JoinPoint.StaticPart onClickPart;

    static {
        initJoinPoints();
    }

    private final UserRealAuthFragment fragment;

    private UserRealAuthFragment$$Lambda$1(UserRealAuthFragment userRealAuthFragment) {
        this.fragment = userRealAuthFragment;
    }

    /**
     * Each call returns a new listener bound to the given fragment; setupData installs the result
     * on the adapter.
     */
    public static YmtBaseAdapter.OnChildClickListener of(UserRealAuthFragment userRealAuthFragment) {
        return new UserRealAuthFragment$$Lambda$1(userRealAuthFragment);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", UserRealAuthFragment$$Lambda$1.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.fragment.UserRealAuthFragment$$Lambda$1", "android.view.View:int", "arg0:arg1", "", "void"), 0);
    }

    /**
     * Last step of the chain: it passes the captured fragment, the clicked child view and its
     * position to handleItemClick, and the join point goes no further.
     */
    static final void invokeClick(UserRealAuthFragment$$Lambda$1 listener, View view, int position, JoinPoint joinPoint) {
        UserRealAuthFragment.handleItemClick(listener.fragment, view, position);
    }

    /**
     * Middle step: it puts the same four values into AjcClosure1 and hands that closure to
     * aroundClickBody.
     */
    static final void onClickAround(UserRealAuthFragment$$Lambda$1 listener, View view, int position, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickBody(new UserRealAuthFragment$$Lambda$1$AjcClosure1(new Object[]{listener, view, Conversions.intObject(position), joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view, int position) {
        try {
            // The position is boxed once for the join point arguments and again for the closure
            // state, and each closure unboxes it.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view, Conversions.intObject(position));
            EventHandler.getInstance().aroundClick(new UserRealAuthFragment$$Lambda$1$AjcClosure3(new Object[]{this, view, Conversions.intObject(position), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //以非受检异常的方式重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at the call, any Throwable from the advice
        // chain leaves onClick unchanged, with no wrapping.
        throw (T) thrown;
    }
}
