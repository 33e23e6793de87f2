/*
 * Closure whose run() ignores its argument, unpacks the saved state array and calls
 * BusinessAuthFragment$1.onItemClickAround, the outer step of the item-click chain.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BusinessAuthFragment$1$ItemClickAroundClosure extends AroundClosure {
    public BusinessAuthFragment$1$ItemClickAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order (listener, view, boxed position, join point) must match the array built
        // in BusinessAuthFragment$1.onClick.
        BusinessAuthFragment$1.onItemClickAround((BusinessAuthFragment$1)state[0], (View)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
        return null;
    }
}
