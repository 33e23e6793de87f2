/*
 * Wraps a listener, its View and its JoinPoint in an around closure, so that when the
 * click-logging advice proceeds, control moves on to onClickInteraction.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCommentListActivity$11$AjcClosure3 extends AroundClosure {
    public MyCommentListActivity$11$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // The slots are read in the order onClick fills them: this listener, the view, the join
        // point.
        MyCommentListActivity$11.onClickInteraction((MyCommentListActivity$11) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }
}
