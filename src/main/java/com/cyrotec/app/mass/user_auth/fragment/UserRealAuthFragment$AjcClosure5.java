/*
 * AspectJ around closure for the inner layer of the fragment's own clicks. It calls onClickAround,
 * the button handler, with the stored fragment and clicked view.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserRealAuthFragment$AjcClosure5 extends AroundClosure {
    public UserRealAuthFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        UserRealAuthFragment.onClickAround((UserRealAuthFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
