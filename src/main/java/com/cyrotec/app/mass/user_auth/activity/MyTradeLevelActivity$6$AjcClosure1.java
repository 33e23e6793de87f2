/*
 * AspectJ around-closure: run unpacks the listener, view and join point and calls
 * MyTradeLevelActivity$6.handleClick when aroundClickBody proceeds.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyTradeLevelActivity$6$AjcClosure1 extends AroundClosure {
    public MyTradeLevelActivity$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MyTradeLevelActivity$6.handleClick((MyTradeLevelActivity$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
