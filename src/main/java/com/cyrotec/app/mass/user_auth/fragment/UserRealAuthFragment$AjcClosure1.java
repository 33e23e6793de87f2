/*
 * AspectJ around closure for onCreateView. When it runs, it unpacks the fragment, inflater,
 * parent, saved state and join point and returns the view from onCreateViewAround.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserRealAuthFragment$AjcClosure1 extends AroundClosure {
    public UserRealAuthFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The return value passes back through aroundMethod, and onCreateView casts it to View.
        return UserRealAuthFragment.onCreateViewAround((UserRealAuthFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
