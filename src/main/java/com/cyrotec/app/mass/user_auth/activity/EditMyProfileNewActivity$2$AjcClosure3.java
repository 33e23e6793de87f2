/*
 * Holds the saved arguments of one dialog click on EditMyProfileNewActivity$2 so EventHandler can
 * continue it through run.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Closure that runs the click dispatch of EditMyProfileNewActivity$2
public class EditMyProfileNewActivity$2$AjcClosure3 extends AroundClosure {

	public EditMyProfileNewActivity$2$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state=((Object[])this.state);
			// The slots follow the array built in onClick: listener, dialog, boxed which, then
			// join point. The run argument is not read.
			EditMyProfileNewActivity$2.onClickDispatch((EditMyProfileNewActivity$2)state[0],(DialogInterface)state[1],Conversions.intValue(state[2]),(JoinPoint)state[3]);
		return null;
	}
}
