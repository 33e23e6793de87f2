/*
 * Closure built in StartAuthClickListener.onClick; its run ignores the argument and passes the
 * stored listener, view and join point on to runAdvised.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartAuthClickListenerClosure3
		extends AroundClosure {
	public StartAuthClickListenerClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		StartAuthClickListener.runAdvised((StartAuthClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
