/*
 * Outer step of a click on the activity itself: run passes the stored activity, view and join
 * point to dispatchClick, which wraps onClickAdvice for aroundClickInner.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IdentityVerifyActivity$AjcClosure5 extends AroundClosure {
    public IdentityVerifyActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        IdentityVerifyActivity.dispatchClick((IdentityVerifyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
