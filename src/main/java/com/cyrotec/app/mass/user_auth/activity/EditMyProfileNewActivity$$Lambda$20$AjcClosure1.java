/*
 * Closure that Lambda$20.dispatchOnClick hands to aroundClickBody; when that advice proceeds, run
 * unpacks listener, dialog, boxed button index and join point and calls invokeOnClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EditMyProfileNewActivity$$Lambda$20$AjcClosure1 extends AroundClosure {
	public EditMyProfileNewActivity$$Lambda$20$AjcClosure1(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		// The index was boxed with Conversions.intObject before storage, so it is turned back into
		// an int here; a stored 1 arrives as 1.
		EditMyProfileNewActivity$$Lambda$20.invokeOnClick((EditMyProfileNewActivity$$Lambda$20) state[0], (DialogInterface) state[1], ((Conversions.intValue(state[2]))), (JoinPoint) state[3]);
		return null;
	}
}
