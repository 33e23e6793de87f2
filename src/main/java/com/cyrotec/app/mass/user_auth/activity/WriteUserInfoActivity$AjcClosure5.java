/*
 * Inner closure of the activity's own onClick: run takes activity, view and join point from its
 * state, calls clickBeforeAdvice and returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WriteUserInfoActivity$AjcClosure5 extends AroundClosure {
    public WriteUserInfoActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        WriteUserInfoActivity.clickBeforeAdvice((WriteUserInfoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
