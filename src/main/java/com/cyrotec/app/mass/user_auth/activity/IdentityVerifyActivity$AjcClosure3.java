/*
 * Innermost step of a click on the activity itself: run casts the stored activity, view and join
 * point and calls onClickAdvice, returning null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IdentityVerifyActivity$AjcClosure3 extends AroundClosure {
    public IdentityVerifyActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        IdentityVerifyActivity.onClickAdvice((IdentityVerifyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
