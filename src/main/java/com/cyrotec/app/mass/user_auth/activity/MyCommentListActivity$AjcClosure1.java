/*
 * Closure that calls MyCommentListActivity.onCreateBody with the activity, the saved-state Bundle
 * and the JoinPoint stored in state at indices 0, 1 and 2. The run arguments are ignored.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCommentListActivity$AjcClosure1 extends AroundClosure {
    public MyCommentListActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MyCommentListActivity.onCreateBody((MyCommentListActivity) this.state[0], (Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
