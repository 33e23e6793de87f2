package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the outer layer, which hands the plain body on to the event handler again.
 */
public class TradeLevelTodoViewEntity$2$1$AjcClosure3 extends AroundClosure {
    public TradeLevelTodoViewEntity$2$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        TradeLevelTodoViewEntity$2$1.onClick_aroundBody2((TradeLevelTodoViewEntity$2$1) state[0], (View) state[1], (JoinPoint) state[2]);
        // Returns null because onClick returns nothing.
        return null;
    }
}
