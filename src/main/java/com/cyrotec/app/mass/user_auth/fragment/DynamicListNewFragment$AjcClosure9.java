/*
 * Around-closure for the fragment's own clicks: run calls dispatchClick, which wraps handleClick
 * in aroundInteraction.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicListNewFragment$AjcClosure9 extends AroundClosure {
    public DynamicListNewFragment$AjcClosure9(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        DynamicListNewFragment.dispatchClick((DynamicListNewFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
