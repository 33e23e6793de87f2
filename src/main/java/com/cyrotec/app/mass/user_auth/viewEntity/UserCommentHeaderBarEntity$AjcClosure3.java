/*
 * Around closure passed to EventHandler.aroundClick; run reads the entity, View and JoinPoint from
 * state, calls onClick_aroundBody2, which forwards to aroundClickBody, and returns null.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserCommentHeaderBarEntity$AjcClosure3 extends AroundClosure {
	public UserCommentHeaderBarEntity$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		UserCommentHeaderBarEntity.onClick_aroundBody2((UserCommentHeaderBarEntity) state[0],(View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
