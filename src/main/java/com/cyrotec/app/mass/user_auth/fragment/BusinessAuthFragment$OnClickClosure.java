/*
 * Closure whose run() ignores its argument, unpacks the saved state and calls
 * BusinessAuthFragment.handleClickAround, the outer step of the fragment's own click chain.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessAuthFragment$OnClickClosure extends AroundClosure {
    public BusinessAuthFragment$OnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order (fragment, view, join point) must match the array built in the fragment's
        // onClick.
        BusinessAuthFragment.handleClickAround((BusinessAuthFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
