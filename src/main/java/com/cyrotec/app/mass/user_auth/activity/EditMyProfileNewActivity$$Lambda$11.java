/*
 * Click listener bound to one EditMyProfileNewActivity that sends each click through two
 * EventHandler advice layers before access$1600 runs. onClick wraps itself, the view and a fresh
 * join point in AjcClosure3 for aroundClick. That closure calls dispatchOnClick, which rewraps the
 * same values in AjcClosure1 for aroundClickBody, and that closure ends in invokeOnClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class EditMyProfileNewActivity$$Lambda$11 implements View.OnClickListener {
	/**
	 * Set once by the static block at class load and shared by all instances; each onClick builds
	 * its per-click join point from it.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;

	// Builds the static join point that describes onClick for the aspect runtime.
	private static void initJoinPoint() {
		Factory factory = new Factory("<Unknown>", EditMyProfileNewActivity$$Lambda$11.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.EditMyProfileNewActivity$$Lambda$11", "android.view.View", "arg0", "", "void"), 0);
	}

	static final void invokeOnClick(EditMyProfileNewActivity$$Lambda$11 listener, View view, JoinPoint joinPoint) {
		// Last step of the chain: it drops the join point and passes only the captured activity
		// and the view.
		EditMyProfileNewActivity.access$1600(listener.activity, view);
	}

	static {
		initJoinPoint();
	}

	private final EditMyProfileNewActivity activity;

	private EditMyProfileNewActivity$$Lambda$11(EditMyProfileNewActivity activity) {
		this.activity = activity;
	}

	// Runs the actual click handling inside the inner EventHandler advice.
	static final void dispatchOnClick(EditMyProfileNewActivity$$Lambda$11 listener, View view, JoinPoint joinPoint) {
		EventHandler.getInstance().aroundClickBody(new EditMyProfileNewActivity$$Lambda$11$AjcClosure1(new Object[]{listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
	}

	public static View.OnClickListener create(EditMyProfileNewActivity activity) {return new EditMyProfileNewActivity$$Lambda$11(activity);}

	@Override // android.view.View.OnClickListener
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			EventHandler.getInstance().aroundClick(new EditMyProfileNewActivity$$Lambda$11$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable){
			// Rethrows whatever the advice or body threw, checked or not, without wrapping it.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows the throwable unchanged without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
