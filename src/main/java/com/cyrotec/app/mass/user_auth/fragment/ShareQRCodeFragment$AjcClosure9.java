/*
 * AspectJ around closure for the fragment's outer click step: when aroundClick proceeds, run calls
 * dispatchOnClick, which opens the inner click step.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareQRCodeFragment$AjcClosure9 extends AroundClosure {
    public ShareQRCodeFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ShareQRCodeFragment.dispatchOnClick((ShareQRCodeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
