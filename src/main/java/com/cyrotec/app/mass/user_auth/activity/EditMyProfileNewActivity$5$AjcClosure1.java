/*
 * Holds the saved arguments of one dialog click on EditMyProfileNewActivity$5 so EventHandler can
 * resume that click later by calling run.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Closure that runs the click body of EditMyProfileNewActivity$5
public class EditMyProfileNewActivity$5$AjcClosure1 extends AroundClosure {

	public EditMyProfileNewActivity$5$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state=((Object[])this.state);
			// The slots follow the array built in onClickDispatch: listener, dialog, boxed which,
			// then join point. The run argument is not read.
			EditMyProfileNewActivity$5.onClickBody((EditMyProfileNewActivity$5)state[0],(DialogInterface)state[1],Conversions.intValue(state[2]),(JoinPoint)state[3]);
		return null;
	}
}
