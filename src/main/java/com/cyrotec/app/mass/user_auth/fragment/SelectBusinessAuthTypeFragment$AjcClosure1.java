/*
 * Wraps the body of the fragment's onCreateView as an AspectJ AroundClosure, so EventHandler's
 * around advice can decide when to run it; the state array holds the arguments in a fixed order.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectBusinessAuthTypeFragment$AjcClosure1 extends AroundClosure {
    public SelectBusinessAuthTypeFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the array built in onCreateView: fragment, inflater, parent, saved
        // state, join point.
        return SelectBusinessAuthTypeFragment.createView((SelectBusinessAuthTypeFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
