/*
 * Lets advice run the final click step: run hands the stored fragment, view and join point to
 * handleClick and returns null, as that method returns nothing.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectBusinessAuthTypeFragment$AjcClosure3 extends AroundClosure {
    public SelectBusinessAuthTypeFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The three slots come from the array built in dispatchClick.
        SelectBusinessAuthTypeFragment.handleClick((SelectBusinessAuthTypeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
