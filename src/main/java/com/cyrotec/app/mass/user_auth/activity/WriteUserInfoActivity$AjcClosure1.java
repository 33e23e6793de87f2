/*
 * Around closure for onCreate: run takes the activity, the saved-state bundle and the join point
 * from its state, calls onCreateBody and returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WriteUserInfoActivity$AjcClosure1 extends AroundClosure {
    public WriteUserInfoActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        WriteUserInfoActivity.onCreateBody((WriteUserInfoActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
