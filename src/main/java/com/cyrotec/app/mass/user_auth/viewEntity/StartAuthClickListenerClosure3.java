package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs runAdvised. Its state order (listener, view, join point) matches the
 * array built in onClick.
 */
public class StartAuthClickListenerClosure3
		extends AroundClosure {
	public StartAuthClickListenerClosure3(Object aobj[]) {
		super(aobj);
	}

	public Object run(Object aobj[]) {
		Object obj = state[0];
		Object obj1 = state[1];
		Object obj2 = state[2];
		StartAuthClickListener.runAdvised((StartAuthClickListener) obj, (View) obj1, (JoinPoint) obj2);
		return null;
	}
}
