/*
 * Closure that Lambda$11.onClick hands to aroundClick; when that advice proceeds, run unpacks the
 * listener, view and join point and calls dispatchOnClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditMyProfileNewActivity$$Lambda$11$AjcClosure3 extends AroundClosure {
	public EditMyProfileNewActivity$$Lambda$11$AjcClosure3(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		// The slot order listener, view, join point matches the array built in onClick.
		Object[] state = (Object[])this.state;
		EditMyProfileNewActivity$$Lambda$11.dispatchOnClick((EditMyProfileNewActivity$$Lambda$11) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
