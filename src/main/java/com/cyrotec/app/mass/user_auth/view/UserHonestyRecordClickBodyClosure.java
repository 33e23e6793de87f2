/*
 * Runs the honesty-record row's real click action once EventHandler lets its body hook proceed; it
 * reads listener, view and join point from state slots 0, 1 and 2.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserHonestyRecordClickBodyClosure extends AroundClosure {
    public UserHonestyRecordClickBodyClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        UserHonestyRecordClickListener.onClickBody((UserHonestyRecordClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
