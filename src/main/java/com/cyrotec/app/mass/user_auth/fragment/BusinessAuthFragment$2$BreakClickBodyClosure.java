/*
 * Closure whose run() ignores its argument, unpacks the saved state array and calls
 * BusinessAuthFragment$2.onBreakClickBody, which leaves the page.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BusinessAuthFragment$2$BreakClickBodyClosure extends AroundClosure {
    public BusinessAuthFragment$2$BreakClickBodyClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in onBreakClickAround, with which unboxed
        // through Conversions.intValue.
        BusinessAuthFragment$2.onBreakClickBody((BusinessAuthFragment$2)state[0], (DialogInterface)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
        return null;
    }
}
