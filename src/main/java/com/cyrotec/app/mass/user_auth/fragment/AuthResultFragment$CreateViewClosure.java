/*
 * Carries the arguments of one onCreateView call into the around-advice and, when run, passes them
 * to AuthResultFragment.createRootView and returns the view it builds. The state order (fragment,
 * inflater, container, bundle, join point) must match what onCreateView packs, and the args
 * parameter is ignored.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthResultFragment$CreateViewClosure extends AroundClosure {
  public AuthResultFragment$CreateViewClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AuthResultFragment fragment = (AuthResultFragment) state[0];
    LayoutInflater layoutInflater = (LayoutInflater) state[1];
    ViewGroup viewGroup = (ViewGroup) state[2];
    Bundle bundle = (Bundle) state[3];
    JoinPoint joinPoint = (JoinPoint) state[4];
    return AuthResultFragment.createRootView(fragment, layoutInflater, viewGroup, bundle, joinPoint);
  }
}
