/*
 * Holds the activity, bundle and join point from AuthInfoActivity.onCreate. When run, it passes
 * them to onCreateBody, which calls the superclass onCreate and then sets the activity_auth_info
 * layout.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 切面放行后执行 onCreate 的实际内容
public class AuthInfoOnCreateClosure extends AroundClosure {
    public AuthInfoOnCreateClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AuthInfoActivity.onCreateBody((AuthInfoActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
