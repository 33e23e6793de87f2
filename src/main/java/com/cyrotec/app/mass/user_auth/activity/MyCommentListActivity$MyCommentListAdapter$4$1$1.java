/*
 * OK-button listener for the dialog shown after a successful appeal; pressing it closes the dialog
 * and redraws the comment list. onClick boxes the button index, builds a join point and passes a
 * closure to EventHandler.logClick. handleInteraction passes another closure to
 * onInteractionEvent, and dismissAndRefresh does the work. The parent chain leads back to the
 * adapter whose row entity the response callback changed.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.DialogInterface;

import com.cyrotec.app.fetchers.api.EventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MyCommentListActivity$MyCommentListAdapter$4$1$1 implements DialogInterface.OnClickListener {
	/**
	 * Filled by the static initializer; its signature lists both parameters, dialog and which.
	 */
	private static JoinPoint.StaticPart clickPoint = null;
	private static void initJoinPoints() {
		Factory factory = new Factory("MyCommentListActivity.java", MyCommentListActivity$MyCommentListAdapter$4$1$1.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$MyCommentListAdapter$4$1$1", "android.content.DialogInterface:int", "dialog:which", "", "void"), 1045);
	}

	static {
		initJoinPoints();
	}

	/**
	 * The response callback that built the dialog; its parent in turn holds the adapter to
	 * refresh.
	 */
	final MyCommentListActivity$MyCommentListAdapter$4$1 parent;

    MyCommentListActivity$MyCommentListAdapter$4$1$1(MyCommentListActivity$MyCommentListAdapter$4$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
		try {
			// which is boxed with Conversions.intObject because join point arguments and the
			// closure state are Object arrays; the closure unboxes it again.
			JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, dialog, Conversions.intObject(which));
			EventHandler handler = EventHandler.aspectOf();
			Object[] args = {this, dialog, Conversions.intObject(which), joinPoint};
			handler.logClick(new MyCommentListActivity$MyCommentListAdapter$4$1$1$AjcClosure3(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Any Throwable leaves unchanged.
			throw rethrow(throwable);
		}
    }

	/**
	 * Dismisses the dialog first, then calls notifyDataSetChanged on the adapter two parents up.
	 * The rebind shows the comment_detail status the response callback set. The button index is
	 * not read.
	 */
	static final void dismissAndRefresh(MyCommentListActivity$MyCommentListAdapter$4$1$1 listener, DialogInterface dialogInterface, int i, JoinPoint joinPoint) {
		dialogInterface.dismiss();
		listener.parent.parent.adapter.notifyDataSetChanged();
	}

	static final void handleInteraction(MyCommentListActivity$MyCommentListAdapter$4$1$1 listener, DialogInterface dialogInterface, int i, JoinPoint joinPoint) {
		EventHandler handler = EventHandler.aspectOf();
		Object[] args = {listener, dialogInterface, Conversions.intObject(i), joinPoint};
		// The int is boxed again so the second closure's Object array carries it to
		// onInteractionEvent.
		handler.onInteractionEvent(new MyCommentListActivity$MyCommentListAdapter$4$1$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
	}

	// 绕过受检异常声明直接抛出
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The erased cast throws the original Throwable unwrapped; the return type only lets
		// callers write throw rethrow(...).
		throw (T) thrown;
	}
}
