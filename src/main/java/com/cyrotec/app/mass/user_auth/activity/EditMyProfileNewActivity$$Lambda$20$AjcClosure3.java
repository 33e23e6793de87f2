/*
 * Closure that Lambda$20.onClick hands to aroundClick; when that advice proceeds, run unpacks
 * listener, dialog, boxed button index and join point and calls dispatchOnClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EditMyProfileNewActivity$$Lambda$20$AjcClosure3 extends AroundClosure {
	public EditMyProfileNewActivity$$Lambda$20$AjcClosure3(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		// Slot 2 holds the index as an object, so Conversions.intValue restores the int that
		// dispatchOnClick expects.
		EditMyProfileNewActivity$$Lambda$20.dispatchOnClick((EditMyProfileNewActivity$$Lambda$20) state[0], (DialogInterface) state[1], ((Conversions.intValue(state[2]))), (JoinPoint) state[3]);
		return null;
	}
}
