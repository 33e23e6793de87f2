/*
 * Closure that onClick hands to EventHandler.proceedClick; run forwards the stored fragment, view
 * and join point to dispatchClick, which wraps the next stage.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectBusinessAuthTypeFragment$AjcClosure5 extends AroundClosure {
    public SelectBusinessAuthTypeFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Order matches the array built in onClick.
        SelectBusinessAuthTypeFragment.dispatchClick((SelectBusinessAuthTypeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
