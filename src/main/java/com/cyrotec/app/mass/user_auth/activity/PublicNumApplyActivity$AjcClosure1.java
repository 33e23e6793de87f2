/*
 * Closure handed to EventHandler.aroundLifecycle by onCreate; run unpacks the state array and
 * calls onCreateBody.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class PublicNumApplyActivity$AjcClosure1 extends AroundClosure {
  public PublicNumApplyActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public java.lang.Object run(java.lang.Object[] args) {
    java.lang.Object[] state = this.state;
    // The casts rely on the order activity, bundle, join point used when onCreate built the array.
    com.cyrotec.app.mass.user_auth.activity.PublicNumApplyActivity.onCreateBody(
        (com.cyrotec.app.mass.user_auth.activity.PublicNumApplyActivity) state[0],
        (android.os.Bundle) state[1],
        (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
