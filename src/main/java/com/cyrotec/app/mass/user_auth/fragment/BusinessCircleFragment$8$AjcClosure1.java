/*
 * Wraps one click on a BusinessCircleFragment$8 listener as a closure: run takes the listener, the
 * clicked view and the join point from state slots 0 to 2, calls startClassifyActivity and returns
 * null.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCircleFragment$8$AjcClosure1 extends AroundClosure {
	public BusinessCircleFragment$8$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BusinessCircleFragment$8.startClassifyActivity((BusinessCircleFragment$8) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
