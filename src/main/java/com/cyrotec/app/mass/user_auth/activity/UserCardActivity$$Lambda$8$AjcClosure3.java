/*
 * Same layout as the other Lambda$8 closure, except run calls dispatchClick, which begins the
 * inner advice round.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserCardActivity$$Lambda$8$AjcClosure3 extends AroundClosure {
    public UserCardActivity$$Lambda$8$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        UserCardActivity$$Lambda$8.dispatchClick((UserCardActivity$$Lambda$8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
