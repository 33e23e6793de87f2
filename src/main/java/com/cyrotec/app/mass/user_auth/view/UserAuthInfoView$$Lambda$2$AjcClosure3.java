/*
 * Around-closure for the outer click advice: proceeding it unpacks listener, view and join point
 * from its state and calls goAuthWithAspect, which hands control to the inner advice.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserAuthInfoView$$Lambda$2$AjcClosure3 extends AroundClosure {
    public UserAuthInfoView$$Lambda$2$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        UserAuthInfoView$$Lambda$2.goAuthWithAspect((UserAuthInfoView$$Lambda$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
