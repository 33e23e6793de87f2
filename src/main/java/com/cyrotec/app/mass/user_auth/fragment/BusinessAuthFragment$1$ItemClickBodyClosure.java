/*
 * Closure whose run() ignores its argument, unpacks the saved state array and calls
 * BusinessAuthFragment$1.onItemClickBody, the step that does the real item-click work.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BusinessAuthFragment$1$ItemClickBodyClosure extends AroundClosure {
    public BusinessAuthFragment$1$ItemClickBodyClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in onItemClickAround, with the position
        // unboxed by Conversions.intValue.
        BusinessAuthFragment$1.onItemClickBody((BusinessAuthFragment$1)state[0], (View)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
        return null;
    }
}
