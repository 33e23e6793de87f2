/*
 * Wraps the load-more body as a closure that around advice can invoke with the presenter and join
 * point captured at construction.
 */
package com.cyrotec.app.mass.user_auth.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TradeLevelListPresenter$AjcClosure1 extends AroundClosure {
    public TradeLevelListPresenter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the captured state rather than the run arguments, so state[0] must be the
        // presenter.
        Object[] state = this.state;
        TradeLevelListPresenter.onLoadMoreAdvice((TradeLevelListPresenter) state[0], (JoinPoint) state[1]);
        return null;
    }
}
