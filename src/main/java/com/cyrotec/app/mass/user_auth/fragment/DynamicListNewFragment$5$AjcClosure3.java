/*
 * Around-closure for the top-strip click: run casts its state to listener, view and join point and
 * calls dispatchClick, the second wrapping step.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicListNewFragment$5$AjcClosure3 extends AroundClosure {
    public DynamicListNewFragment$5$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        DynamicListNewFragment$5.dispatchClick((DynamicListNewFragment$5) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
