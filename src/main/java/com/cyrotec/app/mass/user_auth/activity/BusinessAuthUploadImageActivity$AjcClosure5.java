/*
 * Around-closure that holds the activity, the clicked View and the join point. Its run method
 * hands them to dispatchClick, which wraps them once more for a second EventHandler advice.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessAuthUploadImageActivity$AjcClosure5 extends AroundClosure {
    public BusinessAuthUploadImageActivity$AjcClosure5(Object[] arguments) {
        super(arguments);
    }

    public Object run(Object[] arguments) {
        Object[] closureState = this.state;
        BusinessAuthUploadImageActivity.dispatchClick((BusinessAuthUploadImageActivity)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
