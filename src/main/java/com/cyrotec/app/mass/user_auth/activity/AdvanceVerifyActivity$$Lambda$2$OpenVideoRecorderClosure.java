/*
 * An AroundClosure whose run unpacks the listener, the view and the JoinPoint that dispatchClick
 * packed into its state array. It then calls AdvanceVerifyActivity$$Lambda$2.openVideoRecorder,
 * which opens the recording page again.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvanceVerifyActivity$$Lambda$2$OpenVideoRecorderClosure extends AroundClosure {

	public AdvanceVerifyActivity$$Lambda$2$OpenVideoRecorderClosure(Object[] arg){
		super(arg);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AdvanceVerifyActivity$$Lambda$2.openVideoRecorder(((AdvanceVerifyActivity$$Lambda$2) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
		return null;
	}

}
