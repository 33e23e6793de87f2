/*
 * Wraps a listener, its View and its JoinPoint in an around closure, so that when the
 * click-logging advice proceeds, control moves on to onClickInteraction.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCommentListActivity$$Lambda$1$AjcClosure3 extends AroundClosure {
    public MyCommentListActivity$$Lambda$1$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // The slots are read in the same order that onClick fills them: this listener, the view,
        // then the join point.
        MyCommentListActivity$$Lambda$1.onClickInteraction((MyCommentListActivity$$Lambda$1) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }
}
