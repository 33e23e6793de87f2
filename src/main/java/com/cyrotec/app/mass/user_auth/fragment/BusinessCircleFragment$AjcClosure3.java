/*
 * Wraps BusinessCircleFragment's onResume as a closure: run passes the fragment and the join point
 * from state slots 0 and 1 to onResumeAdvice.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCircleFragment$AjcClosure3 extends AroundClosure {
	public BusinessCircleFragment$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BusinessCircleFragment.onResumeAdvice((BusinessCircleFragment) state[0], (JoinPoint) state[1]);
		return null;
	}
}
