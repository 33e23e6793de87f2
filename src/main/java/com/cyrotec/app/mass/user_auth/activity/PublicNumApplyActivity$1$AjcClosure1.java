/*
 * Closure handed to EventHandler.aroundClickBody; run unpacks the state array and calls the click
 * listener's trackAndApply with its three values.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class PublicNumApplyActivity$1$AjcClosure1 extends AroundClosure {
  public PublicNumApplyActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  public java.lang.Object run(java.lang.Object[] args) {



    java.lang.Object[] state = this.state;
    // The casts rely on the order listener, view, join point used when onClickAdvice built the
    // array.
    com.cyrotec.app.mass.user_auth.activity.PublicNumApplyActivity$1.trackAndApply(
        (com.cyrotec.app.mass.user_auth.activity.PublicNumApplyActivity$1) state[0],
        (android.view.View) state[1],
        (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
