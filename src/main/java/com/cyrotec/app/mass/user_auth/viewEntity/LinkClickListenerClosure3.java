package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs runAdvised. Its state order matches the array built in onClick.
 */
public class LinkClickListenerClosure3
		extends AroundClosure {
	public LinkClickListenerClosure3(Object aobj[]) {
		super(aobj);
	}

	public Object run(Object aobj[]) {
		Object obj = state[0];
		Object obj1 = state[1];
		Object obj2 = state[2];
		LinkClickListener.runAdvised((LinkClickListener) obj, (View) obj1, (JoinPoint) obj2);
		return null;
	}
}
