/*
 * AspectJ around closure that ends the name-card click chain: when EventHandler's inner-click
 * advice proceeds, run calls ShareQRCodeFragment$1.performOnClick.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareQRCodeFragment$1$AjcClosure1 extends AroundClosure {
    public ShareQRCodeFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Arguments come from the array given to the constructor, not from run's args.
        Object[] state = super.state;
        ShareQRCodeFragment$1.performOnClick((ShareQRCodeFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
