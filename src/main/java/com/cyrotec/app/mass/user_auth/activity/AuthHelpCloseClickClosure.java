/*
 * Carries the close listener, clicked view and join point from AuthHelpCloseListener.onClick. When
 * run, it passes them in that array order to handleClickBody, which starts the second wrapped
 * stage of the click.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 点击切面放行后进入关闭按钮的点击处理
public class AuthHelpCloseClickClosure extends AroundClosure {
    public AuthHelpCloseClickClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;

        AuthHelpCloseListener.handleClickBody((AuthHelpCloseListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
