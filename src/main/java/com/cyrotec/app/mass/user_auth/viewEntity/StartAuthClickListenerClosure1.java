package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs runClick. state must hold the listener, the view and the join point, in
 * that order.
 */
public class StartAuthClickListenerClosure1
		extends AroundClosure {
	public StartAuthClickListenerClosure1(Object aobj[]) {
		super(aobj);
	}

	public Object run(Object aobj[]) {
		Object obj = state[0];
		Object obj1 = state[1];
		Object obj2 = state[2];
		StartAuthClickListener.runClick((StartAuthClickListener) obj, (View) obj1, (JoinPoint) obj2);
		return null;
	}
}
