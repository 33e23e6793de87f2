/*
 * Closure around a dialog click. run takes the outer instance, the DialogInterface, the boxed int,
 * which Conversions.intValue turns back into an int, and the join point, then calls onClickBody
 * with them in that order.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EditMyProfileNewActivity$1$AjcClosure1 extends AroundClosure {
    public EditMyProfileNewActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        EditMyProfileNewActivity$1.onClickBody((EditMyProfileNewActivity$1) state[0], (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
