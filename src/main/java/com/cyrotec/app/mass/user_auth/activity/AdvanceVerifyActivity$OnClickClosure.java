/*
 * An AroundClosure whose run unpacks the activity, the clicked view and the JoinPoint from its
 * state array and calls AdvanceVerifyActivity.dispatchOnClick, the second interception layer.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvanceVerifyActivity$OnClickClosure extends AroundClosure {

	public AdvanceVerifyActivity$OnClickClosure(Object[] arg){
		super(arg);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AdvanceVerifyActivity.dispatchOnClick(((AdvanceVerifyActivity) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
		return null;
	}

}
