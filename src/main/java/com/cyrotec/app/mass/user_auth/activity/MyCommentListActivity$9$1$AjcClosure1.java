/*
 * Closure that reads the listener, adapter view, view, position, id and JoinPoint from state and
 * calls handleItemClick. Position and id travel as objects in the array and are unboxed with
 * Conversions, so indices 3 and 4 must hold a boxed int and a boxed long.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MyCommentListActivity$9$1$AjcClosure1 extends AroundClosure {
    public MyCommentListActivity$9$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MyCommentListActivity$9$1.handleItemClick((MyCommentListActivity$9$1) this.state[0], (AdapterView) this.state[1], (View) this.state[2], Conversions.intValue(this.state[3]), Conversions.longValue(this.state[4]), (JoinPoint) this.state[5]);
        return null;
    }
}
