/*
 * AspectJ around-closure through which EventHandler's advice runs the real onCreate body,
 * onCreateAdvice.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessAuthActivity$OnCreateClosure extends AroundClosure {
    public BusinessAuthActivity$OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the captured state, not run's args, so the order must match the array onCreate
        // builds: activity, Bundle, join point.
        Object[] state = super.state;
        BusinessAuthActivity.onCreateAdvice((BusinessAuthActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
