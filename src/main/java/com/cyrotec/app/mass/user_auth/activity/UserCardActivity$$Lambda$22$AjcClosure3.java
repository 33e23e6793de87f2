/*
 * AspectJ around-closure that reads listener, view and join point from its constructor state and
 * calls UserCardActivity$$Lambda$22.dispatchTagClick when run.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserCardActivity$$Lambda$22$AjcClosure3 extends AroundClosure {
    public UserCardActivity$$Lambda$22$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index order must match the array built in onClick, or the casts throw
        // ClassCastException.
        UserCardActivity$$Lambda$22.dispatchTagClick((UserCardActivity$$Lambda$22)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
