/*
 * Carries a result-button click into EventHandler.aroundClickBody; run unpacks listener, view and
 * join point from slots 0 to 2 and calls doClick, which reaches onResultButtonClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OcrAuthNotifyActivity$$Lambda$1$AjcClosure1 extends AroundClosure{
	public OcrAuthNotifyActivity$$Lambda$1$AjcClosure1(Object[] args){
		super(args);
	}
	public Object run(Object[] args){
		Object[] state=this.state;
		OcrAuthNotifyActivity$$Lambda$1.doClick((OcrAuthNotifyActivity$$Lambda$1)state[0],(View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
