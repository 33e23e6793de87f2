/*
 * Closure holding listener, view and join point. run ignores its arguments, calls
 * MyCommentListActivity$MyCommentListAdapter$4.onClickBody with the stored values and returns
 * null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCommentListActivity$MyCommentListAdapter$4$AjcClosure1 extends AroundClosure {
	public MyCommentListActivity$MyCommentListAdapter$4$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Indexes 0 to 2 must keep the order the state array was built in; otherwise these casts
		// fail.
		MyCommentListActivity$MyCommentListAdapter$4.onClickBody((MyCommentListActivity$MyCommentListAdapter$4)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
