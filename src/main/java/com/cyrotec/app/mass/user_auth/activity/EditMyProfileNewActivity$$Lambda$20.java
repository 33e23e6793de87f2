/*
 * Stateless dialog-button listener, shared as one instance, that sends each click through two
 * EventHandler advice layers before access$2500 gets the dialog and button index. onClick boxes
 * the index, records it in a join point and wraps listener, dialog, index and join point in
 * AjcClosure3 for aroundClick. That closure unboxes the index and calls dispatchOnClick, which
 * rewraps the four values in AjcClosure1 for aroundClickBody, ending in invokeOnClick.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.DialogInterface;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class EditMyProfileNewActivity$$Lambda$20 implements DialogInterface.OnClickListener {
	private static JoinPoint.StaticPart clickJoinPoint = null;
	/**
	 * Built during class initialisation before the static block sets clickJoinPoint, which causes
	 * no harm because the constructor reads nothing.
	 */
	private static final EditMyProfileNewActivity$$Lambda$20 instance = new EditMyProfileNewActivity$$Lambda$20();

	// Builds the static join point that describes onClick for the aspect runtime.
	private static void initJoinPoint() {
		Factory factory = new Factory("<Unknown>", EditMyProfileNewActivity$$Lambda$20.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.EditMyProfileNewActivity$$Lambda$20", "android.content.DialogInterface:int", "arg0:arg1", "", "void"), 0);
	}

	private EditMyProfileNewActivity$$Lambda$20() {}

	/**
	 * No activity is captured, so only the dialog and the index reach access$2500; the listener
	 * and join point go unused.
	 */
	static final void invokeOnClick(EditMyProfileNewActivity$$Lambda$20 listener, DialogInterface dialogInterface, int i, JoinPoint joinPoint) {
		EditMyProfileNewActivity.access$2500(dialogInterface, i);
	}

	public static DialogInterface.OnClickListener getInstance() {return instance;}

	static {
		initJoinPoint();
	}

	// Runs the actual click handling inside the inner EventHandler advice.
	static final void dispatchOnClick(EditMyProfileNewActivity$$Lambda$20 listener, DialogInterface dialogInterface, int i, JoinPoint joinPoint) {
		EventHandler.getInstance().aroundClickBody(new EditMyProfileNewActivity$$Lambda$20$AjcClosure1(new Object[]{listener, dialogInterface, Conversions.intObject(i), joinPoint}).linkClosureAndJoinPoint(69648));
	}

	@Override // android.content.DialogInterface.OnClickListener
	public void onClick(DialogInterface dialogInterface, int i) {
		try {
			// The int is boxed because the join point and closure state hold only objects; the
			// closures unbox it again.
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, dialogInterface, Conversions.intObject(i));
			EventHandler.getInstance().aroundClick(new EditMyProfileNewActivity$$Lambda$20$AjcClosure3(new Object[]{this, dialogInterface, Conversions.intObject(i), joinPoint}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable){
			// Lets any throwable from the advice leave onClick unchanged, checked ones included.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows the throwable unchanged without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
