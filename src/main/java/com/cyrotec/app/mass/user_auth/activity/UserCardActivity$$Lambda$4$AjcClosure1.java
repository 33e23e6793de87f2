/*
 * AspectJ around-closure whose run unpacks listener, view and join point from its constructor
 * state and calls UserCardActivity$$Lambda$4.handleClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserCardActivity$$Lambda$4$AjcClosure1 extends AroundClosure {
    public UserCardActivity$$Lambda$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array dispatchClick builds, or the casts fail.
        UserCardActivity$$Lambda$4.handleClick((UserCardActivity$$Lambda$4)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
