/*
 * Handles taps on a UserHonestyRecordView row by opening the page named by the record's action,
 * with the action routed through two EventHandler hooks. onClick puts itself, the view and a join
 * point in a closure for aroundClick. That closure calls onClickAround, which wraps the same three
 * in a body closure for aroundClickBody. Only that closure's run reaches onClickBody. The
 * join-point static part is built in the static block, before any listener exists.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.YMTApp;
import com.cyrotec.app.mass.manager.NativePageJumpManager;
import com.cyrotec.app.mass.user_auth.apiEntity.UserHonestyRecordEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserHonestyRecordClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final UserHonestyRecordView view;
    final UserHonestyRecordEntity entity;

    static {
        initJoinPoints();
    }


    private static void initJoinPoints() {
        final Factory factory = new Factory("UserHonestyRecordView.java", UserHonestyRecordClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.view.UserHonestyRecordView$1", "android.view.View", "v", "", "void"), 71);
    }

    /**
     * The row builds this listener directly, and only when the entity's action is non-empty, so
     * onClickBody always has an action to jump to.
     */
    UserHonestyRecordClickListener(UserHonestyRecordView view, UserHonestyRecordEntity entity) {
        this.view = view;
        this.entity = entity;
    }

    static final void onClickBody(UserHonestyRecordClickListener sClickListener, View view, JoinPoint joinPoint) {
        NativePageJumpManager.getInstance();
        // The jump uses the context YMTApp reports as current at tap time, not the row's own
        // context.
        NativePageJumpManager.jump(YMTApp.getApp().getCurrentContext(), sClickListener.entity.action, "", 20);
    }

    static final void onClickAround(UserHonestyRecordClickListener sClickListener, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickBody(new UserHonestyRecordClickBodyClosure(new Object[]{sClickListener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(UserHonestyRecordClickListener.joinPoint, this, this, view);
            EventHandler.getInstance().aroundClick(new UserHonestyRecordClickAroundClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Sends any Throwable from the hooks out unchanged, even a checked one, with no
            // wrapping.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
