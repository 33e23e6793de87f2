/*
 * AspectJ around-closure whose run passes the activity, Bundle and JoinPoint captured in state to
 * UserCardActivity.superOnCreateAdvice, and always returns null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserCardActivity$AjcClosure1 extends AroundClosure {
   public UserCardActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // state holds the constructor's array in the order activity, Bundle, JoinPoint; run ignores
      // its own args.
      Object[] state = this.state;
      UserCardActivity.superOnCreateAdvice((UserCardActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}
