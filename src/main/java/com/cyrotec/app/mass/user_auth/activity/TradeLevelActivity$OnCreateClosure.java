/*
 * Closure that resumes the activity's real onCreate work: run reads the activity, the saved-state
 * bundle and the join point in the order onCreate packed them, then calls proceedOnCreate.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TradeLevelActivity$OnCreateClosure extends AroundClosure {
    public TradeLevelActivity$OnCreateClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TradeLevelActivity.proceedOnCreate((TradeLevelActivity )state[0], (Bundle)state[1], (JoinPoint)state[2]);
        return null;
    }
}
