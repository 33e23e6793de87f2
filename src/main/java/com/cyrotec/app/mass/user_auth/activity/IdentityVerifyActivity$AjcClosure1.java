/*
 * Resumes onCreate after EventHandler.aroundCreate: run casts the stored activity, the saved
 * Bundle (null on a fresh start) and the join point, then calls onCreateAdvice.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IdentityVerifyActivity$AjcClosure1 extends AroundClosure {
    public IdentityVerifyActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        IdentityVerifyActivity.onCreateAdvice((IdentityVerifyActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
