/*
 * Closure for onResume: run casts the stored state back to the activity and join point, calls
 * performOnResume and returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyShareQRCodeOnResumeClosure extends AroundClosure {
    public MyShareQRCodeOnResumeClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] _args) {
        Object[] state = this.state;
        MyShareQRCodeActivity.performOnResume((MyShareQRCodeActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
