/*
 * Around-closure whose proceed unpacks the stored listener, view and join point and runs
 * recordClick, the plain click body of the view-wide listener.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserAuthInfoView$1$AjcClosure1 extends AroundClosure {
    public UserAuthInfoView$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        UserAuthInfoView$1.recordClick((UserAuthInfoView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
