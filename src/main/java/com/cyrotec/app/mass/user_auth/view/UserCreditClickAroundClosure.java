/*
 * Passes a click on a UserCreditView from the aroundClick hook on to the next step, onClickAround;
 * its state array holds the listener, the clicked view and the join point, in that order.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserCreditClickAroundClosure extends AroundClosure {
    public UserCreditClickAroundClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        UserCreditClickListener.onClickAround((UserCreditClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
