/*
 * AspectJ around closure for the inner layer of a click on the exit dialog's confirm button. It
 * calls submitOrContinue with the listener, dialog, unboxed button index and join point.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UserRealAuthFragment$3$AjcClosure1 extends AroundClosure {
    public UserRealAuthFragment$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        UserRealAuthFragment$3.submitOrContinue((UserRealAuthFragment$3) state[0], (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
