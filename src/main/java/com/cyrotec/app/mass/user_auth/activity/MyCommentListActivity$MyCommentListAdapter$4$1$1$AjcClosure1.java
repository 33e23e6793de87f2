/*
 * Closure holding listener, dialog, boxed button index and join point. run unboxes the index with
 * Conversions.intValue, calls dismissAndRefresh with the four values and returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MyCommentListActivity$MyCommentListAdapter$4$1$1$AjcClosure1 extends AroundClosure {
	public MyCommentListActivity$MyCommentListAdapter$4$1$1$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// The state layout must match the array built in handleInteraction: index 2 holds an
		// Integer produced by Conversions.intObject, and any other order fails these casts.
		MyCommentListActivity$MyCommentListAdapter$4$1$1.dismissAndRefresh((MyCommentListActivity$MyCommentListAdapter$4$1$1)state[0], (DialogInterface)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
		return null;
	}
}
