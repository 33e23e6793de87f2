/*
 * AspectJ around-closure that unpacks the listener, the clicked view and the join point and calls
 * IdVerifyVideoActivity$1.startVideoRecording, the innermost step of the capture click.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IdVerifyVideoActivity$1$AjcClosure1 extends AroundClosure {
   public IdVerifyVideoActivity$1$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      IdVerifyVideoActivity$1.startVideoRecording((IdVerifyVideoActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
