/*
 * AspectJ around-closure: run unpacks the listener, view and join point from its state array and
 * calls MyTradeLevelActivity$4$1.handleClick when aroundClickBody proceeds.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyTradeLevelActivity$4$1$AjcClosure1 extends AroundClosure {
    public MyTradeLevelActivity$4$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MyTradeLevelActivity$4$1.handleClick((MyTradeLevelActivity$4$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
