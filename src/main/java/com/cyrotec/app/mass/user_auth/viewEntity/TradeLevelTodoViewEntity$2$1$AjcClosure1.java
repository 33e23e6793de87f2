package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the plain click body. The state holds the listener, view and join point in the order the
 * caller packed them.
 */
public class TradeLevelTodoViewEntity$2$1$AjcClosure1 extends AroundClosure {
    public TradeLevelTodoViewEntity$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        TradeLevelTodoViewEntity$2$1.onClick_aroundBody0((TradeLevelTodoViewEntity$2$1) state[0], (View) state[1], (JoinPoint) state[2]);
        // Returns null because onClick returns nothing.
        return null;
    }
}
