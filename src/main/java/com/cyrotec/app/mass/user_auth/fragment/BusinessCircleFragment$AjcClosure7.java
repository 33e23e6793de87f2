/*
 * Wraps BusinessCircleFragment's setUserVisibleHint as a closure: run passes the fragment, the
 * flag and the join point to setUserVisibleHintAdvice. The state array stores the flag boxed, so
 * it is unboxed first.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BusinessCircleFragment$AjcClosure7 extends AroundClosure {
	public BusinessCircleFragment$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BusinessCircleFragment.setUserVisibleHintAdvice((BusinessCircleFragment) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
		return null;
	}
}
