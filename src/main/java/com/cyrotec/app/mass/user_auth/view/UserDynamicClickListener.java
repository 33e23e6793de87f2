/*
 * Handles taps on a UserDynamicView by opening that user's dynamic page, with the action routed
 * through two EventHandler hooks. onClick puts itself, the view and a fresh join point in a
 * closure for aroundClick. That closure calls onClickAround, which puts the same three in a body
 * closure for aroundClickBody. Only that closure's run reaches onClickBody. The static join-point
 * part is set in the static block before any instance can exist.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.activity.UserCardActivity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class UserDynamicClickListener implements View.OnClickListener {
    private final UserDynamicView view;

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private UserDynamicClickListener(UserDynamicView view) {
        this.view = view;
    }

    public static View.OnClickListener create(UserDynamicView view) {
        return new UserDynamicClickListener(view);
    }

    private static void initJoinPoints() {
        final Factory factory = new Factory("<Unknown>", UserDynamicClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.view.UserDynamicView$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickBody(UserDynamicClickListener sClickListener, View view, JoinPoint joinPoint) {
        // Navigation happens first. The tracking event is recorded only when the view's context is
        // a UserCardActivity, so the same view used under another context navigates without
        // tracking.
        PluginWorkHelper.goUserDynamic(sClickListener.view.userId);
        if (sClickListener.view.getContext() instanceof UserCardActivity) {
            ((UserCardActivity) sClickListener.view.getContext()).onTrackEvent("function", "dynamic");
        }
    }

    static final void onClickAround(UserDynamicClickListener sClickListener, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickBody(new UserDynamicClickBodyClosure(new Object[]{sClickListener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(UserDynamicClickListener.joinPoint, this, this, view);
            EventHandler.getInstance().aroundClick(new UserDynamicClickAroundClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Sends any Throwable from the hooks out of onClick unchanged, even a checked one,
            // with no wrapping.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
