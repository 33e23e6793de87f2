/*
 * AspectJ around-closure through which EventHandler's advice runs the real makeData body,
 * setupBusinessAuth.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessAuthActivity$MakeDataClosure extends AroundClosure {
    public BusinessAuthActivity$MakeDataClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the captured state, not run's args: index 0 is the activity and index 1 the join
        // point, in the order makeData builds them.
        Object[] state = super.state;
        BusinessAuthActivity.setupBusinessAuth((BusinessAuthActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
