/*
 * Around-closure for the top-strip click: run casts its state to listener, view and join point and
 * calls handleBuyClick, returning null for the void method.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicListNewFragment$5$AjcClosure1 extends AroundClosure {
    public DynamicListNewFragment$5$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        DynamicListNewFragment$5.handleBuyClick((DynamicListNewFragment$5) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
