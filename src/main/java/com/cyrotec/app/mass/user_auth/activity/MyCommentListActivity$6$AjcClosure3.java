/*
 * Closure that onClick passes to EventHandler.logClick; running it calls handleClickInteraction
 * with the stored listener, view and JoinPoint, which then hands a second closure to
 * onInteractionEvent.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCommentListActivity$6$AjcClosure3 extends AroundClosure {
    public MyCommentListActivity$6$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MyCommentListActivity$6.handleClickInteraction((MyCommentListActivity$6) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
