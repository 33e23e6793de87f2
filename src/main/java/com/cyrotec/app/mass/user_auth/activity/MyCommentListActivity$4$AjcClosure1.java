/*
 * Wraps a listener, its View and its JoinPoint in an around closure, so that when the interaction
 * advice proceeds, openSupplyHall runs.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCommentListActivity$4$AjcClosure1 extends AroundClosure {
    public MyCommentListActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in onClickInteraction: listener, view, join
        // point.
        MyCommentListActivity$4.openSupplyHall((MyCommentListActivity$4) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }
}
