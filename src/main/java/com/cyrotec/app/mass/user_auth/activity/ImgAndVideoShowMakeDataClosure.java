/*
 * Closure for makeData: run casts the stored state back to the activity and join point, calls
 * performMakeData and returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImgAndVideoShowMakeDataClosure extends AroundClosure {
    public ImgAndVideoShowMakeDataClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] _args) {
        Object[] state = this.state;
        ImgAndVideoShowActivity.performMakeData((ImgAndVideoShowActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
