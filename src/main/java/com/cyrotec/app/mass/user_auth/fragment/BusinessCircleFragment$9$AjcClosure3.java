/*
 * Wraps one click on a BusinessCircleFragment$9 listener as a closure: run takes the listener, the
 * view and the join point from state slots 0 to 2, calls dispatchClick and returns null.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCircleFragment$9$AjcClosure3 extends AroundClosure {
	public BusinessCircleFragment$9$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BusinessCircleFragment$9.dispatchClick((BusinessCircleFragment$9) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
