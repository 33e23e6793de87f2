/*
 * AspectJ around closure for the inner layer of a change-link click. When it runs, it calls
 * goFastAuthAndExit with the listener, view and join point that onClickAround stored.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserRealAuthFragment$1$AjcClosure1 extends AroundClosure {
    public UserRealAuthFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        UserRealAuthFragment$1.goFastAuthAndExit((UserRealAuthFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
