/*
 * AspectJ around closure for the fragment's inner click step: when aroundInnerClick proceeds, run
 * calls performOnClick with the stored fragment, view and join point.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareQRCodeFragment$AjcClosure7 extends AroundClosure {
    public ShareQRCodeFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ShareQRCodeFragment.performOnClick((ShareQRCodeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
