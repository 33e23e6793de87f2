/*
 * Closure handed to EventHandler.aroundClick; run unpacks the state array and calls onClickAdvice,
 * which adds the inner advice layer.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class PublicNumApplyActivity$1$AjcClosure3 extends AroundClosure {
  public PublicNumApplyActivity$1$AjcClosure3(Object[] args) {
    super(args);
  }

  public java.lang.Object run(java.lang.Object[] args) {



    java.lang.Object[] state = this.state;
    // The casts rely on the order listener, view, join point used when onClick built the array.
    com.cyrotec.app.mass.user_auth.activity.PublicNumApplyActivity$1.onClickAdvice(
        (com.cyrotec.app.mass.user_auth.activity.PublicNumApplyActivity$1) state[0],
        (android.view.View) state[1],
        (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
