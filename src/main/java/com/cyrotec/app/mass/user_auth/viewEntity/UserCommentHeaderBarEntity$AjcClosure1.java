/*
 * Around closure holding the entity, the clicked View and the JoinPoint in state; run ignores its
 * argument, calls onClick_aroundBody0 (the category switch) and returns null.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserCommentHeaderBarEntity$AjcClosure1 extends AroundClosure {
	public UserCommentHeaderBarEntity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		UserCommentHeaderBarEntity.onClick_aroundBody0((UserCommentHeaderBarEntity) state[0],(View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
