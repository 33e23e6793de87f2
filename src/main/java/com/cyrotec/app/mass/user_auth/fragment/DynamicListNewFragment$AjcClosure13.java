/*
 * Around-closure for onRefresh: run casts its state to fragment and join point and calls
 * reloadFromStart.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicListNewFragment$AjcClosure13 extends AroundClosure {
    public DynamicListNewFragment$AjcClosure13(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        DynamicListNewFragment.reloadFromStart((DynamicListNewFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
