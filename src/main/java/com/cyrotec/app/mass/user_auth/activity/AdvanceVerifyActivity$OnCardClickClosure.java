/*
 * An AroundClosure whose run unpacks the activity, the clicked view and the JoinPoint from its
 * state array and calls AdvanceVerifyActivity.doCardClick, the card click logic.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvanceVerifyActivity$OnCardClickClosure extends AroundClosure {

	public AdvanceVerifyActivity$OnCardClickClosure(Object[] arg){
		super(arg);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AdvanceVerifyActivity.doCardClick(((AdvanceVerifyActivity) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
		return null;
	}

}
