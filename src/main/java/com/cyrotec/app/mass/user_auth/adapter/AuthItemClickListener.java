/*
 * Handles a tap on the authentication link of a UserAuthInfoAdapter row. It logs a
 * "user_card_page" click event that carries the tag title, then starts the intent that
 * NativePageJumpManager builds for the tag's target_url. Each tap goes through
 * EventHandler.aroundClick and then aroundClickBody by way of the two closure classes, and
 * runClick does the work. The static initializer builds the join-point static parts for the click
 * and for the catch block once, and every call reads them.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.manager.NativePageJumpManager;
import com.cyrotec.app.mass.manager.NativePageJumpManager;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AuthItemClickListener implements View.OnClickListener {
    /**
     * Tag title, used as the label of the tracked click event.
     */
    final String title;
    final YmtTagEntity tagEntity;
    /**
     * Supplies the Context that both builds the intent and starts the activity.
     */
    final UserAuthInfoAdapter adapter;

    AuthItemClickListener(UserAuthInfoAdapter adapter, String title, YmtTagEntity tagEntity) {
        this.adapter = adapter;
        this.title = title;
        this.tagEntity = tagEntity;
    }

    // Click handling runs through the EventHandler aspect via the woven closures.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
            EventHandler handler = EventHandler.getInstance();
            Object[] state = {this, view, point};
            handler.aroundClick(new AuthItemClickListener$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void runClick(AuthItemClickListener listener, View view, JoinPoint point) {
        try {
            // Tracking runs before the jump, so the event is logged even when building the intent
            // throws.
            StatServiceUtil.trackEvent("user_card_page", "click", listener.title, null, null);
            listener.adapter.getContext().startActivity(NativePageJumpManager.getInstance().getTargetIntent(listener.adapter.getContext(), listener.tagEntity.target_url));
        } catch (NativePageJumpManager.NullReturnException e) {
            JoinPoint catchJoinPoint = Factory.makeJP(catchPoint, listener, null, e);
            EventHandler.getInstance().onCatch(catchJoinPoint);
            e.printStackTrace();
        }
    }

    /**
     * Second hook layer: aroundClickBody gets a closure whose run calls runClick with the same
     * listener, view and join point.
     */
    static final void runClickAround(AuthItemClickListener listener, View view, JoinPoint point) {
        EventHandler handler = EventHandler.getInstance();
        Object[] state = {listener, view, point};
        handler.aroundClickBody(new AuthItemClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        // One Factory builds both static parts: catchPoint describes the catch clause in runClick
        // and clickPoint describes the onClick execution.
        Factory factory = new Factory("UserAuthInfoAdapter.java", AuthItemClickListener.class);
        catchPoint = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.adapter.UserAuthInfoAdapter$1",
                "com.cyrotec.app.mass.pluginConnector.interfaces.IJumpCommand$NullReturnException", "e"), 67);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.adapter.UserAuthInfoAdapter$1", "android.view.View", "v", "", "void"), 65);
    }

    private static JoinPoint.StaticPart catchPoint = null;
    private static JoinPoint.StaticPart clickPoint = null;

    static {
        initJoinPoints();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
