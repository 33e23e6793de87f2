/*
 * Same state layout as the other UserCardActivity$1 closure: listener, boxed index, view, button,
 * join point. Here run calls dispatchButtonClick, so the order must match what onClick builds.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.plugin.common.view.ThreeButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UserCardActivity$1$AjcClosure3 extends AroundClosure {
    public UserCardActivity$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        UserCardActivity$1.dispatchButtonClick((UserCardActivity$1) state[0], Conversions.intValue(state[1])
                , (View) state[2], (ThreeButton) state[3], (JoinPoint) state[4]);
        return null;
    }
}
