/*
 * AspectJ around-closure that unpacks the activity, the Bundle and the join point from its state
 * array and runs IdVerifyVideoActivity.onCreateImpl, the real body of onCreate.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IdVerifyVideoActivity$AjcClosure1 extends AroundClosure {
   public IdVerifyVideoActivity$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      IdVerifyVideoActivity.onCreateImpl((IdVerifyVideoActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}
