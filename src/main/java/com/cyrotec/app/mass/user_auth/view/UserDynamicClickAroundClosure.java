/*
 * Passes a click on a UserDynamicView from the aroundClick hook on to onClickAround; its state
 * array holds the listener, the clicked view and the join point, in that order, and run returns
 * null.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserDynamicClickAroundClosure extends AroundClosure {
    public UserDynamicClickAroundClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        UserDynamicClickListener.onClickAround((UserDynamicClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
