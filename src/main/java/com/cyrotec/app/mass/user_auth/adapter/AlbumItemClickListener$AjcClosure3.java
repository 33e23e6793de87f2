/*
 * An AspectJ around closure whose run unpacks the listener, view and join point held in its state
 * array and calls runClickAround, which wraps the click body in a second EventHandler hook.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlbumItemClickListener$AjcClosure3 extends AroundClosure {
    public AlbumItemClickListener$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AlbumItemClickListener.runClickAround((AlbumItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
