/*
 * Around-closure for onLoadMore: run casts its state to fragment and join point and calls
 * reloadMore.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicListNewFragment$AjcClosure11 extends AroundClosure {
    public DynamicListNewFragment$AjcClosure11(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        DynamicListNewFragment.reloadMore((DynamicListNewFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
