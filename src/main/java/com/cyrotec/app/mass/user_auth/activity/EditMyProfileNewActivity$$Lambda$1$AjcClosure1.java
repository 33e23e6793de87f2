/*
 * Holds the arguments of an intercepted click in its state array, and on run calls invokeOnClick
 * with the stored lambda instance, view and join point, returning null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditMyProfileNewActivity$$Lambda$1$AjcClosure1 extends AroundClosure
{
	public EditMyProfileNewActivity$$Lambda$1$AjcClosure1(Object[] args)
	{
		super(args);
	}

	public Object run(Object[] args)
	{
		Object[] state = this.state;

		EditMyProfileNewActivity$$Lambda$1.invokeOnClick((EditMyProfileNewActivity$$Lambda$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
