/*
 * Closure for onCreate: run unpacks the activity, bundle and join point in the order onCreate
 * stored them and calls performOnCreate.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyShareQRCodeOnCreateClosure extends AroundClosure {
    public MyShareQRCodeOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] _args) {
        Object[] state = this.state;
        MyShareQRCodeActivity.performOnCreate((MyShareQRCodeActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
