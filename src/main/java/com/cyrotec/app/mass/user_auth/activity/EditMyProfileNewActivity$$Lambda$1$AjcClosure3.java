/*
 * Closure that Lambda$1.onClick hands to EventHandler.aroundClick; when that advice proceeds, run
 * unpacks the saved listener, view and join point and calls dispatchOnClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditMyProfileNewActivity$$Lambda$1$AjcClosure3 extends AroundClosure {
	public EditMyProfileNewActivity$$Lambda$1$AjcClosure3(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		// Reads the state array saved at construction and ignores the args passed to run.
		Object[] state = (Object[])this.state;
		EditMyProfileNewActivity$$Lambda$1.dispatchOnClick((EditMyProfileNewActivity$$Lambda$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
