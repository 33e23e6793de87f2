/*
 * Wraps a listener, its clicked View and its JoinPoint in an around closure, so that when the
 * interaction advice proceeds, the call reaches handleClick and so the activity.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCommentListActivity$$Lambda$1$AjcClosure1 extends AroundClosure {
    public MyCommentListActivity$$Lambda$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The cast order must match the array built in onClickInteraction: listener, then view,
        // then join point.
        MyCommentListActivity$$Lambda$1.handleClick((MyCommentListActivity$$Lambda$1) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }
}
