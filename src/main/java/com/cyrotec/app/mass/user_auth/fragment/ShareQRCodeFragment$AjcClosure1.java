/*
 * AspectJ around closure for onCreateView: when EventHandler's lifecycle advice proceeds, run
 * calls reuseRootView with the five stored values.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareQRCodeFragment$AjcClosure1 extends AroundClosure {
    public ShareQRCodeFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The returned View becomes onCreateView's result through aroundLifecycle.
        return ShareQRCodeFragment.reuseRootView((ShareQRCodeFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
