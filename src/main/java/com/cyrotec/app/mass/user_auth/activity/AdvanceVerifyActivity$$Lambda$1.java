/*
 * Click listener for the commit button that passes each click through two EventHandler layers
 * before the activity submits. onClick wraps the click in a DispatchClickClosure for
 * onClickAround. Running that closure calls dispatchClick, which wraps a SubmitDelegateClosure for
 * executionAround. Running the second closure calls submitDelegate, and that calls submitVerify.
 * The JoinPoint built in onClick travels unchanged through every step.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class AdvanceVerifyActivity$$Lambda$1 implements View.OnClickListener {
	private final AdvanceVerifyActivity activity;

	private AdvanceVerifyActivity$$Lambda$1(AdvanceVerifyActivity arg) {
		this.activity = arg;
	}

	public static View.OnClickListener forActivity(AdvanceVerifyActivity activity) {
		return new AdvanceVerifyActivity$$Lambda$1(activity);
	}

	/**
	 * Built once by the static initializer below and shared by every click's JoinPoint, so it is
	 * set before any instance can exist.
	 */
	private static JoinPoint.StaticPart clickPoint = null;

	@Override
	public void onClick(View arg0) {
		try {
			// The listener is recorded as both this and target, and the clicked view is the single
			// argument.
			JoinPoint point = Factory.makeJP(clickPoint, this, this, arg0);
			EventHandler.getInstance().onClickAround(new AdvanceVerifyActivity$$Lambda$1$DispatchClickClosure(new Object[]{this, arg0, point}).linkClosureAndJoinPoint(69648));
		} catch (Throwable ex) {
			// Any Throwable from the interception chain, checked or not, leaves onClick as it is,
			// without being wrapped.
			throw rethrow(ex);
		}
	}

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("<Unknown>", AdvanceVerifyActivity$$Lambda$1.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.AdvanceVerifyActivity$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
	}

	static final void submitDelegate(AdvanceVerifyActivity$$Lambda$1 listener, View view, JoinPoint joinPoint) {
		listener.activity.submitVerify();
	}

	static final void dispatchClick(AdvanceVerifyActivity$$Lambda$1 listener, View arg0, JoinPoint joinPoint) {
		EventHandler.getInstance().executionAround(new AdvanceVerifyActivity$$Lambda$1$SubmitDelegateClosure(new Object[]{listener, arg0, joinPoint}).linkClosureAndJoinPoint(69648));
	}

	// 将受检异常原样抛出
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
