/*
 * Closure holding a Lambda$3 listener, a view and a join point; when the advice it was given to
 * proceeds, run unpacks them in that order and calls invokeOnClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditMyProfileNewActivity$$Lambda$3$AjcClosure1 extends AroundClosure {
	public EditMyProfileNewActivity$$Lambda$3$AjcClosure1(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		// Uses the state array saved at construction; the args passed to run are ignored.
		Object[] state = (Object[])this.state;
		EditMyProfileNewActivity$$Lambda$3.invokeOnClick((EditMyProfileNewActivity$$Lambda$3) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
