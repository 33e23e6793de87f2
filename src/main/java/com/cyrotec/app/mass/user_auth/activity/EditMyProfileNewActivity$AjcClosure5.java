/*
 * Lets around advice resume the activity's onResume by calling run. The saved array holds only the
 * activity and its join point, in that order.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the activity's onResume body
public class EditMyProfileNewActivity$AjcClosure5 extends AroundClosure {

	public EditMyProfileNewActivity$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state=((Object[])this.state);
			EditMyProfileNewActivity.onResumeBody((EditMyProfileNewActivity)state[0],(JoinPoint)state[1]);
		return null;
	}
}
