/*
 * Last link of the click chain: run takes the listener, view and join point from the state array,
 * in the order onClickAround packed them, and calls invokeOnClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditMyProfileNewActivity$$Lambda$8$AjcClosure1 extends AroundClosure {
    public EditMyProfileNewActivity$$Lambda$8$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        EditMyProfileNewActivity$$Lambda$8.invokeOnClick((EditMyProfileNewActivity$$Lambda$8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
