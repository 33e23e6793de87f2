/*
 * Around-closure for the Q&A click: run casts its state to listener, view and join point and calls
 * handleQaClick, returning null.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicListNewFragment$7$AjcClosure1 extends AroundClosure {
    public DynamicListNewFragment$7$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        DynamicListNewFragment$7.handleQaClick((DynamicListNewFragment$7) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
