/*
 * Closure whose run() ignores its argument, unpacks the saved state array and calls
 * BusinessAuthFragment$3.onSubmitClickAround, the outer step of the dialog's second-option chain.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BusinessAuthFragment$3$SubmitClickAroundClosure extends AroundClosure {
    public BusinessAuthFragment$3$SubmitClickAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order (listener, dialog, boxed which, join point) must match the array built in
        // BusinessAuthFragment$3.onClick.
        BusinessAuthFragment$3.onSubmitClickAround((BusinessAuthFragment$3)state[0], (DialogInterface)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
        return null;
    }
}
