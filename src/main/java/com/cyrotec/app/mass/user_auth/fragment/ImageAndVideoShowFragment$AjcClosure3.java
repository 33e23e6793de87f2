/*
 * Wraps ImageAndVideoShowFragment's onCreateView as a closure. run returns the view built by
 * createContentView, so the closure's result becomes the fragment's content view. Slots 0 to 4
 * must follow the array order used in onCreateView.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageAndVideoShowFragment$AjcClosure3 extends AroundClosure {
	public ImageAndVideoShowFragment$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		return ImageAndVideoShowFragment.createContentView(
				(ImageAndVideoShowFragment) state[0],
				(LayoutInflater) state[1],
				(ViewGroup) state[2],
				(Bundle) state[3],
				(JoinPoint) state[4]);
	}
}
