/*
 * Outer closure of the click chain: run unpacks the listener, the view and the join point in the
 * order onClick stored them, then calls handleClickAsync, which wraps the body closure.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TradeLevelActivity$$Lambda$2$ClickClosure extends AroundClosure {

	public TradeLevelActivity$$Lambda$2$ClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		TradeLevelActivity$$Lambda$2.handleClickAsync((TradeLevelActivity$$Lambda$2) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
