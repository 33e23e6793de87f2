/*
 * Click listener that onActivityResult attaches to the video card's description view once a
 * recorded file exists. Each click first goes to onClickAround inside a DispatchClickClosure.
 * Running that closure calls dispatchClick, which hands an OpenVideoRecorderClosure to
 * executionAround. That closure's run reaches openVideoRecorder, and
 * AdvanceVerifyActivity.recordVideo starts the recording page for REQUEST_VIDEO_RECORD. The static
 * clickPoint is built once, and every click's JoinPoint comes from it.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class AdvanceVerifyActivity$$Lambda$2 implements View.OnClickListener {
	private final AdvanceVerifyActivity activity;

	private AdvanceVerifyActivity$$Lambda$2(AdvanceVerifyActivity arg) {
		this.activity = arg;
	}

	public static View.OnClickListener forActivity(AdvanceVerifyActivity activity) {
		return new AdvanceVerifyActivity$$Lambda$2(activity);
	}

	private static JoinPoint.StaticPart clickPoint = null;

	@Override
	public void onClick(View arg0) {
		try {
			// The listener is recorded as both this and target, and the clicked view is the
			// argument that the two closures carry forward.
			JoinPoint point = Factory.makeJP(clickPoint, this, this, arg0);
			EventHandler.getInstance().onClickAround(new AdvanceVerifyActivity$$Lambda$2$DispatchClickClosure(new Object[]{this, arg0, point}).linkClosureAndJoinPoint(69648));
		} catch (Throwable ex) {
			// Checked and unchecked Throwables from either EventHandler layer leave onClick
			// without being wrapped.
			throw rethrow(ex);
		}
	}

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("<Unknown>", AdvanceVerifyActivity$$Lambda$2.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.AdvanceVerifyActivity$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
	}

	/**
	 * The recording result comes back to the activity's onActivityResult under
	 * REQUEST_VIDEO_RECORD, which replaces the stored paths.
	 */
	static final void openVideoRecorder(AdvanceVerifyActivity$$Lambda$2 listener, View view, JoinPoint joinPoint) {
		AdvanceVerifyActivity.recordVideo(listener.activity, view);
	}

	static final void dispatchClick(AdvanceVerifyActivity$$Lambda$2 listener, View view, JoinPoint joinPoint) {
		EventHandler.getInstance().executionAround(new AdvanceVerifyActivity$$Lambda$2$OpenVideoRecorderClosure(new Object[]{listener, view, joinPoint}).linkClosureAndJoinPoint(69648));
	}

	// 将受检异常原样抛出
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
