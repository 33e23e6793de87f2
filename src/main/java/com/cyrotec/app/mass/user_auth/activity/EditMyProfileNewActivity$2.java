/*
 * Routes a dialog button click through EventHandler in two stages before its body runs. onClick
 * builds a join point and hands a closure over its arguments to handleClick. That closure calls
 * onClickDispatch, which wraps the same arguments for handleClickBody. The closure passed to
 * handleClickBody calls onClickBody, which only dismisses the dialog.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.DialogInterface;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class EditMyProfileNewActivity$2 implements android.content.DialogInterface.OnClickListener {

	/**
	 * This is set once when the class initializes, and onClick reads it to build each join point.
	 */
	private static JoinPoint.StaticPart joinPointPart = null;

	private static void initJoinPoint() {
		Factory factory = new Factory("EditMyProfileNewActivity.java", EditMyProfileNewActivity$2.class);
		joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.EditMyProfileNewActivity$2", "android.content.DialogInterface:int", "dialog:which", "", "void"), 312);
	}



	final EditMyProfileNewActivity activity;

	EditMyProfileNewActivity$2(EditMyProfileNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The click runs through the event handler's around advice
		try {
			JoinPoint linkJoinPoint = Factory.makeJP(this.joinPointPart, this, this, dialog, Conversions.intObject(which));
			EventHandler eventHandler = EventHandler.getInstance();
			Object[] args = new Object[]{this, dialog, Conversions.intObject(which), linkJoinPoint};
			// The array order must match the casts in $2$AjcClosure3.run.
			eventHandler.handleClick(new EditMyProfileNewActivity$2$AjcClosure3(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * The which argument and the activity are ignored, so the click closes the dialog and nothing
	 * more.
	 */
	static final void onClickBody(EditMyProfileNewActivity$2 listener, DialogInterface dialog, int which, JoinPoint joinPoint) {
		dialog.dismiss();
	}

	static final void onClickDispatch(EditMyProfileNewActivity$2 listener, DialogInterface dialog, int which, JoinPoint joinPoint) {
		EventHandler eventHandler = EventHandler.getInstance();
		Object[] args = new Object[]{listener, dialog, Conversions.intObject(which), joinPoint};
		eventHandler.handleClickBody(new EditMyProfileNewActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The RuntimeException return type only lets callers write throw. Checked throwables from
		// handleClick therefore leave onClick unwrapped.
		throw (T) thrown;
	}


	static {
		initJoinPoint();
	}
}
