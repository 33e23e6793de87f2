/*
 * Around closure for makeData: run takes the activity and join point from state slots 0 and 1,
 * calls fetchUserIdCategories and returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WriteUserInfoActivity$AjcClosure3 extends AroundClosure {
    public WriteUserInfoActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        WriteUserInfoActivity.fetchUserIdCategories((WriteUserInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
