/*
 * Holds the activity, saved-state bundle and join point captured by AuthHelpActivity.onCreate. Its
 * run casts them back from state indices 0, 1 and 2 and calls onCreateBody, which runs the
 * superclass onCreate and sets the layout.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 切面放行后执行 onCreate 的实际内容
public class AuthHelpOnCreateClosure extends AroundClosure {
    public AuthHelpOnCreateClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;

        AuthHelpActivity.onCreateBody((AuthHelpActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
