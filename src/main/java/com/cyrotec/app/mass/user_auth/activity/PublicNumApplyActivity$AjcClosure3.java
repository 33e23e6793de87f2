/*
 * Closure handed to EventHandler.aroundLifecycle by onResume; run unpacks the state array and
 * calls onResumeBody.
 */
package com.cyrotec.app.mass.user_auth.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class PublicNumApplyActivity$AjcClosure3 extends AroundClosure {
  public PublicNumApplyActivity$AjcClosure3(Object[] args) {
    super(args);
  }

  public java.lang.Object run(java.lang.Object[] args) {
    java.lang.Object[] state = this.state;
    // The state holds only the activity and join point, since onResume takes no arguments.
    com.cyrotec.app.mass.user_auth.activity.PublicNumApplyActivity.onResumeBody(
        (com.cyrotec.app.mass.user_auth.activity.PublicNumApplyActivity) state[0],
        (org.aspectj.lang.JoinPoint) state[1]);
    return null;
  }
}
