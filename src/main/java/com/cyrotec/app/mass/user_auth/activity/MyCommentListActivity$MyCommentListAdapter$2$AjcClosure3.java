/*
 * Closure holding listener, view and join point in its state array. run ignores its own arguments,
 * calls MyCommentListActivity$MyCommentListAdapter$2.handleInteraction with the stored values and
 * returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCommentListActivity$MyCommentListAdapter$2$AjcClosure3 extends AroundClosure {
	public MyCommentListActivity$MyCommentListAdapter$2$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Indexes 0 to 2 match the array built in onClick; reordering either side breaks these
		// casts.
		MyCommentListActivity$MyCommentListAdapter$2.handleInteraction((MyCommentListActivity$MyCommentListAdapter$2)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
