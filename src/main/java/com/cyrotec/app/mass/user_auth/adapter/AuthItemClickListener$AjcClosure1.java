/*
 * An AspectJ around closure whose run unpacks the listener, view and join point held in its state
 * array and calls AuthItemClickListener.runClick, the tracked jump to the tag target.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthItemClickListener$AjcClosure1 extends AroundClosure {
    public AuthItemClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AuthItemClickListener.runClick((AuthItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
