/*
 * Holds the listener, view and join point in its state array, in that order, and when the
 * click-body advice proceeds it calls trackAndJump with them; the order must match
 * handleClickAdvice's array.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCircleFragment$1$TrackAndJumpClosure extends AroundClosure {
    public BusinessCircleFragment$1$TrackAndJumpClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BusinessCircleFragment$1.trackAndJump((BusinessCircleFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
