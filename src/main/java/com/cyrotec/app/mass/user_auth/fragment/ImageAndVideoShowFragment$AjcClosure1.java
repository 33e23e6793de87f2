/*
 * Wraps ImageAndVideoShowFragment's onCreate as a closure: run passes the fragment, the saved
 * Bundle and the join point from state slots 0 to 2 to initFromArguments.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageAndVideoShowFragment$AjcClosure1 extends AroundClosure {
	public ImageAndVideoShowFragment$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		ImageAndVideoShowFragment.initFromArguments((ImageAndVideoShowFragment) state[0], (Bundle) state[1], (JoinPoint) state[2]);
		return null;
	}
}
