/*
 * An AspectJ around closure whose run unpacks the listener, view and join point held in its state
 * array and calls AlbumItemClickListener.runClick, the innermost click body.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlbumItemClickListener$AjcClosure1 extends AroundClosure {
    public AlbumItemClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AlbumItemClickListener.runClick((AlbumItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
