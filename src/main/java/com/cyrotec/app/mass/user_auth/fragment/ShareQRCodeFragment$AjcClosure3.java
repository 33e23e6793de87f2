/*
 * AspectJ around closure for onCreate: when the lifecycle advice proceeds, run calls
 * performOnCreate, which inflates the root view and starts the share request.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareQRCodeFragment$AjcClosure3 extends AroundClosure {
    public ShareQRCodeFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ShareQRCodeFragment.performOnCreate((ShareQRCodeFragment) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
