/*
 * Closure holding listener, view and join point. run ignores its arguments, calls
 * MyCommentListActivity$MyCommentListAdapter$4.runClickAdvice with them and returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCommentListActivity$MyCommentListAdapter$4$AjcClosure3 extends AroundClosure {
	public MyCommentListActivity$MyCommentListAdapter$4$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Indexes 0 to 2 must match the builder's array order; any other order makes these casts
		// throw.
		MyCommentListActivity$MyCommentListAdapter$4.runClickAdvice((MyCommentListActivity$MyCommentListAdapter$4)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
