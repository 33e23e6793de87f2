/*
 * Closure whose run() ignores its argument and calls BusinessAuthFragment.initAuthItems with the
 * fragment and join point saved by makeData.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessAuthFragment$MakeDataClosure extends AroundClosure {
    public BusinessAuthFragment$MakeDataClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order (fragment, join point) must match the array built in makeData.
        BusinessAuthFragment.initAuthItems((BusinessAuthFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
