/*
 * Passes a click on an honesty-record row from the aroundClick hook on to onClickAround; its state
 * array holds the listener, the clicked view and the join point, in that order, and run returns
 * null.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserHonestyRecordClickAroundClosure extends AroundClosure {
    public UserHonestyRecordClickAroundClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        UserHonestyRecordClickListener.onClickAround((UserHonestyRecordClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
