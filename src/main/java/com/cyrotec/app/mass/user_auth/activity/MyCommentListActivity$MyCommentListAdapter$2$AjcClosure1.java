/*
 * Closure holding listener, view and join point in its state array. run ignores its own arguments,
 * calls MyCommentListActivity$MyCommentListAdapter$2.showEvaluateDialog with the stored values and
 * returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCommentListActivity$MyCommentListAdapter$2$AjcClosure1 extends AroundClosure {
	public MyCommentListActivity$MyCommentListAdapter$2$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Indexes 0 to 2 must follow the order the array was built in; any other order fails these
		// casts.
		MyCommentListActivity$MyCommentListAdapter$2.showEvaluateDialog((MyCommentListActivity$MyCommentListAdapter$2)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
