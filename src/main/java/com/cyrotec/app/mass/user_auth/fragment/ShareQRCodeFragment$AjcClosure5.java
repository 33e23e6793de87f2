/*
 * AspectJ around closure for onResume: when the lifecycle advice proceeds, run calls
 * performOnResume to refresh the phone account text.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareQRCodeFragment$AjcClosure5 extends AroundClosure {
    public ShareQRCodeFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ShareQRCodeFragment.performOnResume((ShareQRCodeFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
