/*
 * AspectJ around closure for the outer layer of the fragment's clicks, handed to aroundClick. When
 * it runs, it calls dispatchClick, which wraps AjcClosure5 for aroundClickBody.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserRealAuthFragment$AjcClosure7 extends AroundClosure {
    public UserRealAuthFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        UserRealAuthFragment.dispatchClick((UserRealAuthFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
