/*
 * Closure that Lambda$11.dispatchOnClick hands to aroundClickBody; when that advice proceeds, run
 * unpacks the listener, view and join point and calls invokeOnClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditMyProfileNewActivity$$Lambda$11$AjcClosure1 extends AroundClosure {
	public EditMyProfileNewActivity$$Lambda$11$AjcClosure1(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		// Uses the state array saved at construction, not the args given to run.
		Object[] state = (Object[])this.state;
		EditMyProfileNewActivity$$Lambda$11.invokeOnClick((EditMyProfileNewActivity$$Lambda$11) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
