/*
 * Around-closure for setUserVisibleHint: state[1] holds the boxed flag, which
 * Conversions.booleanValue turns back into a boolean for refreshOnVisibleAdvice.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DynamicListNewFragment$AjcClosure5 extends AroundClosure {
    public DynamicListNewFragment$AjcClosure5(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        DynamicListNewFragment.refreshOnVisibleAdvice((DynamicListNewFragment) this.state[0], Conversions.booleanValue(this.state[1]), (JoinPoint) this.state[2]);
        return null;
    }
}
