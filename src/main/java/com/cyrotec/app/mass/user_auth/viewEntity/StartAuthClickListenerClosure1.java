/*
 * Closure whose run ignores its argument and forwards the stored listener, view and join point, in
 * that order, to StartAuthClickListener.runClick.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartAuthClickListenerClosure1
		extends AroundClosure {
	public StartAuthClickListenerClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		StartAuthClickListener.runClick((StartAuthClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
