/*
 * Innermost step of a Lambda$8 click: run casts the stored listener, view and join point and calls
 * onClickAdvice, which opens the complete-info page.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IdentityVerifyActivity$$Lambda$8$AjcClosure1 extends AroundClosure {
    public IdentityVerifyActivity$$Lambda$8$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        IdentityVerifyActivity$$Lambda$8.onClickAdvice((IdentityVerifyActivity$$Lambda$8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
