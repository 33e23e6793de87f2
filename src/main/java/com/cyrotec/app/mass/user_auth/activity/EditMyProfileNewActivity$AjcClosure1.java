/*
 * Lets EventHandler's around advice resume the activity's onCreate by calling run. The saved slots
 * are the activity, the saved-state Bundle and the join point, in that order.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the activity's onCreate body
public class EditMyProfileNewActivity$AjcClosure1 extends AroundClosure {

	public EditMyProfileNewActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state=((Object[])this.state);
			// The Bundle may be null, as onCreate's saved state is on a first launch. The cast
			// passes a null through unchanged.
			EditMyProfileNewActivity.onCreateBody((EditMyProfileNewActivity)state[0],(Bundle)state[1],(JoinPoint)state[2]);
		return null;
	}
}
