/*
 * Closure whose run() unpacks the saved state and returns whatever
 * BusinessAuthFragment.onCreateViewBody returns. That return value becomes the result of the
 * fragment's onCreateView.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessAuthFragment$OnCreateViewClosure extends AroundClosure {
    public BusinessAuthFragment$OnCreateViewClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order (fragment, inflater, container, saved state, join point) must match the
        // array built in onCreateView.
        return BusinessAuthFragment.onCreateViewBody((BusinessAuthFragment)state[0], (LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3], (JoinPoint)state[4]);
    }
}
