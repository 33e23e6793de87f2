/*
 * Carries onClick's fragment, view and join point and, when run, calls dispatchClick. That call
 * opens a second advice layer, so each click passes through two around-advice calls before it is
 * handled.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthResultFragment$OnClickClosure extends AroundClosure {
  public AuthResultFragment$OnClickClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AuthResultFragment fragment = (AuthResultFragment) state[0];
    View view = (View) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    AuthResultFragment.dispatchClick(fragment, view, joinPoint);
    return null;
  }
}
