/*
 * Holds the listener, view and join point in its state array, in that order, and when around-click
 * advice proceeds it calls handleClickAdvice with them; the order must match the array built in
 * onClick.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCircleFragment$4$HandleClickClosure extends AroundClosure {
    public BusinessCircleFragment$4$HandleClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BusinessCircleFragment$4.handleClickAdvice((BusinessCircleFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
