/*
 * AspectJ around closure for the outer click step of the name-card listener: when aroundClick
 * proceeds, run calls dispatchOnClick, which opens the inner step.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareQRCodeFragment$1$AjcClosure3 extends AroundClosure {
    public ShareQRCodeFragment$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slots follow the listener, view, join point order built in onClick.
        Object[] state = super.state;
        ShareQRCodeFragment$1.dispatchOnClick((ShareQRCodeFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
