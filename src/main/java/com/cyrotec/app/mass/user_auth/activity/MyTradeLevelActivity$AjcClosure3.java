/*
 * AspectJ around-closure: run unpacks the activity and join point and calls handleOnResume when
 * EventHandler.aroundLifecycle proceeds.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyTradeLevelActivity$AjcClosure3 extends AroundClosure {
    public MyTradeLevelActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MyTradeLevelActivity.handleOnResume((MyTradeLevelActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
