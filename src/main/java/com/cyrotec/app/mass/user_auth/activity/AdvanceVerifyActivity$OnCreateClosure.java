/*
 * An AroundClosure whose run unpacks the activity, the saved Bundle and the JoinPoint from its
 * state array and calls AdvanceVerifyActivity.doOnCreate, the real onCreate body.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvanceVerifyActivity$OnCreateClosure extends AroundClosure {

	public AdvanceVerifyActivity$OnCreateClosure(Object[] arg){
		super(arg);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AdvanceVerifyActivity.doOnCreate(((AdvanceVerifyActivity) state[0]), ((Bundle) state[1]), ((JoinPoint) state[2]));
		return null;
	}

}
