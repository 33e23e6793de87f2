/*
 * Around-closure for onCreate: run casts its state to fragment, bundle and join point and calls
 * bindEventsOnCreate, which holds the real body.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicListNewFragment$AjcClosure1 extends AroundClosure {
    public DynamicListNewFragment$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        DynamicListNewFragment.bindEventsOnCreate((DynamicListNewFragment) this.state[0], (Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
