/*
 * Outer around closure for the same click: run takes listener, view and join point from state
 * slots 0 to 2 and calls clickAroundAdvice, which wraps the inner closure, then returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WriteUserInfoActivity$$Lambda$1$AjcClosure3 extends AroundClosure {
    public WriteUserInfoActivity$$Lambda$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        WriteUserInfoActivity$$Lambda$1.clickAroundAdvice((WriteUserInfoActivity$$Lambda$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
