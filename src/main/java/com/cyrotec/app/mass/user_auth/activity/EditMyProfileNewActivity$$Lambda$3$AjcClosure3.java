/*
 * Closure holding a Lambda$3 listener, a view and a join point; when the advice it was given to
 * proceeds, run unpacks them in that order and calls onClickAround.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditMyProfileNewActivity$$Lambda$3$AjcClosure3 extends AroundClosure {
	public EditMyProfileNewActivity$$Lambda$3$AjcClosure3(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		// The casts depend on the state array having listener, view and join point in slots 0 to
		// 2.
		Object[] state = (Object[])this.state;
		EditMyProfileNewActivity$$Lambda$3.onClickAround((EditMyProfileNewActivity$$Lambda$3) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
