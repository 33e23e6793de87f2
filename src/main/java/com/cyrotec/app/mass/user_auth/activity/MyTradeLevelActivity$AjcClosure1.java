/*
 * AspectJ around-closure: run unpacks the activity, the saved-state Bundle and the join point and
 * calls handleOnCreate when EventHandler.aroundLifecycle proceeds.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyTradeLevelActivity$AjcClosure1 extends AroundClosure {
    public MyTradeLevelActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MyTradeLevelActivity.handleOnCreate((MyTradeLevelActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
