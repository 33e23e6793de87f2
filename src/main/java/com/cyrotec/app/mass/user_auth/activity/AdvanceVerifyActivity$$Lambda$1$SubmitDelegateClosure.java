/*
 * An AroundClosure whose run unpacks the listener, the view and the JoinPoint that dispatchClick
 * packed into its state array. It then calls AdvanceVerifyActivity$$Lambda$1.submitDelegate, which
 * starts the activity's submitVerify.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvanceVerifyActivity$$Lambda$1$SubmitDelegateClosure extends AroundClosure {

	public AdvanceVerifyActivity$$Lambda$1$SubmitDelegateClosure(Object[] arg){
		super(arg);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AdvanceVerifyActivity$$Lambda$1.submitDelegate(((AdvanceVerifyActivity$$Lambda$1) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
		return null;
	}

}
