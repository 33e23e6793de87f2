/*
 * Around-closure for onCreateView: run casts its five state entries and returns the view from
 * createViewAdvice. onCreateView casts the Object that aroundPageShowing returns back to View.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicListNewFragment$AjcClosure3 extends AroundClosure {
    public DynamicListNewFragment$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        return DynamicListNewFragment.createViewAdvice((DynamicListNewFragment) this.state[0], (LayoutInflater) this.state[1], (ViewGroup) this.state[2], (Bundle) this.state[3], (JoinPoint) this.state[4]);
    }
}
