/*
 * Wraps a BusinessCircleFragment click as a closure: run passes the fragment, the clicked view and
 * the join point from state slots 0 to 2 to onClickAdvice and returns null.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCircleFragment$AjcClosure9 extends AroundClosure {
	public BusinessCircleFragment$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BusinessCircleFragment.onClickAdvice((BusinessCircleFragment) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
