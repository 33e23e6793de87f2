/*
 * AspectJ around closure for the inner layer of a photo-item click. When it runs, it unpacks the
 * stored state and calls invokeClick, which forwards the click to the fragment's item handler.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UserRealAuthFragment$$Lambda$1$AjcClosure1 extends AroundClosure {
    public UserRealAuthFragment$$Lambda$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are read in the order onClickAround stored them: listener, view, boxed
        // position, join point. Conversions turns the boxed position back into an int.
        UserRealAuthFragment$$Lambda$1.invokeClick((UserRealAuthFragment$$Lambda$1) state[0], (View) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
