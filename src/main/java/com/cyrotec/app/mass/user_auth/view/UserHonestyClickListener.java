/*
 * Handles taps on a UserHonestyView's image by logging a statistic and jumping to the entity's
 * target_url, with the action routed through two EventHandler hooks. onClick puts itself, the view
 * and a join point in a closure for aroundClick. That closure calls onClickAround, which makes a
 * body closure for aroundClickBody, and only its run reaches onClickBody. The static join-point
 * part is built in the static block before any listener exists.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.apiEntity.UserHonestyEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class UserHonestyClickListener implements View.OnClickListener {
    /**
     * Holds the entity given at creation. UserHonestyView binds a new listener on each non-null
     * setData, so a tap uses that call's target_url.
     */
    private final UserHonestyEntity entity;

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private UserHonestyClickListener(UserHonestyEntity entity) {
        this.entity = entity;
    }

    public static View.OnClickListener create(UserHonestyEntity entity) {
        return new UserHonestyClickListener(entity);
    }

    private static void initJoinPoints() {
        final Factory factory = new Factory("<Unknown>", UserHonestyClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.view.UserHonestyView$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickBody(UserHonestyClickListener sClickListener, View view, JoinPoint joinPoint) {
        // The event is tracked before the jump, so it is logged even if the jump throws.
        StatServiceUtil.trackEvent("trade_level", "function", "trade_info");
        PluginWorkHelper.jump(sClickListener.entity.target_url);
    }

    static final void onClickAround(UserHonestyClickListener sClickListener, View view, JoinPoint joinPoint) {
        EventHandler.getInstance().aroundClickBody(new UserHonestyClickBodyClosure(new Object[]{sClickListener, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(UserHonestyClickListener.joinPoint, this, this, view);
            EventHandler.getInstance().aroundClick(new UserHonestyClickAroundClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Sends any Throwable from the hooks out unchanged, even a checked one; rethrow never
            // returns normally.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
