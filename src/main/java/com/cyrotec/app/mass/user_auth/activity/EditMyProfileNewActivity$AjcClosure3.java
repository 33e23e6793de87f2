/*
 * Lets around advice resume the activity's onStart by calling run. The saved array holds only the
 * activity and its join point, in that order.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the activity's onStart body
public class EditMyProfileNewActivity$AjcClosure3 extends AroundClosure {

	public EditMyProfileNewActivity$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state=((Object[])this.state);
			EditMyProfileNewActivity.onStartBody((EditMyProfileNewActivity)state[0],(JoinPoint)state[1]);
		return null;
	}
}
