/*
 * Carries onResume's state into EventHandler.aroundLifecycle; run unpacks activity and join point
 * from slots 0 and 1 and calls doOnResume.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OcrAuthNotifyActivity$AjcClosure3 extends AroundClosure{
	public OcrAuthNotifyActivity$AjcClosure3(Object[] args){
		super(args);
	}
	public Object run(Object[] args){
		Object[] state=this.state;
		OcrAuthNotifyActivity.doOnResume((OcrAuthNotifyActivity)state[0],(org.aspectj.lang.JoinPoint)state[1]);
		return null;
	}
}
