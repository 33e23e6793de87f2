/*
 * AspectJ around-closure whose run passes the activity and JoinPoint held in state to
 * UserCardActivity.onStartAdvice, and always returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserCardActivity$AjcClosure3 extends AroundClosure {
   public UserCardActivity$AjcClosure3(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // state[0] must be a UserCardActivity and state[1] a JoinPoint, or the casts throw
      // ClassCastException.
      UserCardActivity.onStartAdvice((UserCardActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
