/*
 * An AroundClosure whose run unpacks the listener, the view and the JoinPoint from its state array
 * and calls AdvanceVerifyActivity$$Lambda$3.dispatchClick. The array order must match the one
 * built in onClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvanceVerifyActivity$$Lambda$3$DispatchClickClosure extends AroundClosure {

	public AdvanceVerifyActivity$$Lambda$3$DispatchClickClosure(Object[] arg){
		super(arg);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AdvanceVerifyActivity$$Lambda$3.dispatchClick(((AdvanceVerifyActivity$$Lambda$3) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
		return null;
	}

}
