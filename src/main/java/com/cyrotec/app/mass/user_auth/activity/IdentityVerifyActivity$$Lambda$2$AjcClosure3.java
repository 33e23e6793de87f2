/*
 * Outer step of a Lambda$2 click: run passes the state array's listener, view and join point to
 * dispatchClick, which wraps the body for aroundClickInner.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IdentityVerifyActivity$$Lambda$2$AjcClosure3 extends AroundClosure {
    public IdentityVerifyActivity$$Lambda$2$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        IdentityVerifyActivity$$Lambda$2.dispatchClick((IdentityVerifyActivity$$Lambda$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
