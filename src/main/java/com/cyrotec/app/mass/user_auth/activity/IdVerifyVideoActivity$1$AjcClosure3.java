/*
 * AspectJ around-closure for the outer layer of the capture click: it unpacks the listener, the
 * view and the join point and calls IdVerifyVideoActivity$1.recordVideoAdvice, which applies the
 * second advice.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IdVerifyVideoActivity$1$AjcClosure3 extends AroundClosure {
   public IdVerifyVideoActivity$1$AjcClosure3(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      IdVerifyVideoActivity$1.recordVideoAdvice((IdVerifyVideoActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
