/*
 * Innermost closure of the click chain: run reads the listener, the view and the join point from
 * state indexes 0 to 2 and calls handleClick, which performs the jump.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TradeLevelActivity$$Lambda$2$ClickBodyClosure extends AroundClosure {

	public TradeLevelActivity$$Lambda$2$ClickBodyClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		TradeLevelActivity$$Lambda$2.handleClick((TradeLevelActivity$$Lambda$2 )state[0], (android.view.View )state[1], (JoinPoint)state[2]);
		return null;
	}

}
