/*
 * Holds the state of one Lambda$6 click for EventHandler advice. run unpacks the listener, view
 * and join point from slots 0 to 2 and calls handleClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserCardActivity$$Lambda$6$AjcClosure1 extends AroundClosure {
    public UserCardActivity$$Lambda$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        UserCardActivity$$Lambda$6.handleClick((UserCardActivity$$Lambda$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
