/*
 * Closure whose run() ignores its argument, unpacks the saved state array and calls
 * BusinessAuthFragment.handleClickBody with the fragment, the clicked view and the join point.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessAuthFragment$HandleClickClosure extends AroundClosure {
    public BusinessAuthFragment$HandleClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the three-element array built in handleClickAround.
        BusinessAuthFragment.handleClickBody((BusinessAuthFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
