/*
 * Stores the activity and the makeData join point at state indices 0 and 1. When run, it calls
 * loadUserCardInfo with them; unlike the onCreate closures, it has no bundle slot.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 切面放行后执行 makeData 的实际内容
public class AuthInfoMakeDataClosure extends AroundClosure {
    public AuthInfoMakeDataClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;

        AuthInfoActivity.loadUserCardInfo((AuthInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
