/*
 * AspectJ around closure for makeData. When it runs, it calls setupData with the stored fragment
 * and join point, in the order makeData put them.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserRealAuthFragment$AjcClosure3 extends AroundClosure {
    public UserRealAuthFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        UserRealAuthFragment.setupData((UserRealAuthFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
