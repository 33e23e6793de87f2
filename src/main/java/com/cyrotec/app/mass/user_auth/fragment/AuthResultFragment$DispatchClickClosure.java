/*
 * Holds the fragment, clicked view and join point packed by dispatchClick, and passes them to
 * handleActionClick when run. It returns null because that method is void, and its index order
 * must match the packing.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthResultFragment$DispatchClickClosure extends AroundClosure {
  public AuthResultFragment$DispatchClickClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AuthResultFragment fragment = (AuthResultFragment) state[0];
    View view = (View) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    AuthResultFragment.handleActionClick(fragment, view, joinPoint);
    return null;
  }
}
