/*
 * Carries onCreate's state into EventHandler.aroundLifecycle; run unpacks activity, bundle and
 * join point from slots 0 to 2 and calls doOnCreate.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OcrAuthNotifyActivity$AjcClosure1 extends AroundClosure{
	public OcrAuthNotifyActivity$AjcClosure1(Object[] args){
		super(args);
	}
	public Object run(Object[] args){
		Object[] state=this.state;
		OcrAuthNotifyActivity.doOnCreate((OcrAuthNotifyActivity)state[0],(Bundle)state[1],(org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
