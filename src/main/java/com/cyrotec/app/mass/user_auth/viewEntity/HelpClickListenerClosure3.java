/*
 * Closure built in HelpClickListener.onClick; its run ignores the argument and forwards the stored
 * listener, view and join point to runAdvised.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpClickListenerClosure3
		extends AroundClosure {
	public HelpClickListenerClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		HelpClickListener.runAdvised((HelpClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
