/*
 * AspectJ around closure that onClick hands to aroundClick for a change-link click. When it runs,
 * it calls onClickAround, which wraps the inner closure for aroundClickBody.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserRealAuthFragment$1$AjcClosure3 extends AroundClosure {
    public UserRealAuthFragment$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        UserRealAuthFragment$1.onClickAround((UserRealAuthFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
