/*
 * Wraps the activity, its saved-state Bundle and the join point in an AspectJ around-closure. Its
 * run method casts that state back, in that same order, passes it to the activity's onCreateBody
 * and returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessAuthUploadImageActivity$AjcClosure1 extends AroundClosure {
    public BusinessAuthUploadImageActivity$AjcClosure1(Object[] arguments) {
        super(arguments);
    }

    public Object run(Object[] arguments) {
        Object[] closureState = this.state;
        BusinessAuthUploadImageActivity.onCreateBody((BusinessAuthUploadImageActivity)closureState[0], (Bundle)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
