/*
 * Closure whose run unpacks its state array as the listener and the join point and calls
 * runLoadMore; the array order must match the one built in onLoadMore.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TradeLevelActivity$$Lambda$1$LoadMoreClosure extends AroundClosure {
    public TradeLevelActivity$$Lambda$1$LoadMoreClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TradeLevelActivity$$Lambda$1.runLoadMore((TradeLevelActivity$$Lambda$1) state[0], (JoinPoint) state[1]);
        return null;
    }
}
