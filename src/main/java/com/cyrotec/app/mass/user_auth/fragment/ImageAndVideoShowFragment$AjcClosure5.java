/*
 * Wraps ImageAndVideoShowFragment's makeData as a closure: run passes the fragment and the join
 * point from state slots 0 and 1 to showPreview and returns null.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageAndVideoShowFragment$AjcClosure5 extends AroundClosure {
	public ImageAndVideoShowFragment$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		ImageAndVideoShowFragment.showPreview((ImageAndVideoShowFragment) state[0], (JoinPoint) state[1]);
		return null;
	}
}
