/*
 * Inner around closure for a type button click: run takes listener, view and join point from state
 * slots 0 to 2 and calls selectTypeAdvice, then returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WriteUserInfoActivity$2$AjcClosure1 extends AroundClosure {
    public WriteUserInfoActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        WriteUserInfoActivity$2.selectTypeAdvice((WriteUserInfoActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
