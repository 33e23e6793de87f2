/*
 * First link of the click chain: run takes the listener, view and join point in the order onClick
 * packed them, and calls onClickAround, which hands a second closure to EventHandler.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditMyProfileNewActivity$$Lambda$5$AjcClosure3 extends AroundClosure {
    public EditMyProfileNewActivity$$Lambda$5$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        EditMyProfileNewActivity$$Lambda$5.onClickAround((EditMyProfileNewActivity$$Lambda$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
