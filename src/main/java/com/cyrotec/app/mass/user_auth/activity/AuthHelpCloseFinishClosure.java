/*
 * Second stage of the close click: run takes the listener, view and join point that
 * handleClickBody stored and calls closeActivity, which finishes the help activity. It returns
 * null because the wrapped body is void.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 切面放行后执行关闭按钮的实际动作
public class AuthHelpCloseFinishClosure extends AroundClosure {
    public AuthHelpCloseFinishClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;

        AuthHelpCloseListener.closeActivity((AuthHelpCloseListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
