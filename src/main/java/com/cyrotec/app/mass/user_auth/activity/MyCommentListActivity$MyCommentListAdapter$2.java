/*
 * Click listener for a row's unevaluated part that opens an evaluation dialog for that item.
 * onClick builds a join point and passes a closure to EventHandler.logClick. handleInteraction
 * wraps the same values for onInteractionEvent, and showEvaluateDialog does the work. The dialog
 * receives the item's payload as JSON and a callback that reloads the list afterwards.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.google.gson.Gson;
import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.apiEntity.CommentListItemEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UncommentInfoPayloadEntity;
import com.cyrotec.app.plugin.common.manager.TradingEvaluationManager;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 未评部分
 */
class MyCommentListActivity$MyCommentListAdapter$2 implements View.OnClickListener {
    /**
     * Filled once by the static initializer; onClick reads it to build a join point on each click.
     */
    private static JoinPoint.StaticPart clickPoint = null;
	private static void initJoinPoints() {
		Factory factory = new Factory("MyCommentListActivity.java", MyCommentListActivity$MyCommentListAdapter$2.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$MyCommentListAdapter$2", "android.view.View", "v", "", "void"), 807);
	}

	static {
		initJoinPoints();
	}

	/**
	 * The adapter's activity is reached later by the dialog callback; entity supplies
	 * uncomment_info and its payload.
	 */
	final MyCommentListActivity.MyCommentListAdapter adapter;
    final CommentListItemEntity entity;

    MyCommentListActivity$MyCommentListAdapter$2(MyCommentListActivity.MyCommentListAdapter adapter, CommentListItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

	@Override
	public void onClick(View v) {
		try {
			// A new join point per click carries this listener and the view. The args order
			// listener, view, join point is read back by index in the closure.
			JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
			EventHandler handler = EventHandler.aspectOf();
			Object[] args = {this, v, joinPoint};
			handler.logClick(new MyCommentListActivity$MyCommentListAdapter$2$AjcClosure3(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Rethrows any Throwable as is, without a checked-exception declaration.
			throw rethrow(throwable);
		}
	}

    static final void showEvaluateDialog(MyCommentListActivity$MyCommentListAdapter$2 listener, View view, JoinPoint joinPoint) {
        // The stat event is sent before the payload check, so a click is counted even when no
        // dialog follows.
        StatServiceUtil.trackEventV5("my_evaluations", "show_adding_dialog", listener.entity.uncomment_info.type, "", "" + listener.entity.uncomment_info.related_id);
        UncommentInfoPayloadEntity uncommentInfoPayloadEntity = listener.entity.uncomment_info.payload;
        // Without a payload the click ends here, with no dialog and no refresh.
        if (uncommentInfoPayloadEntity != null) {
            // Gson serializes the payload entity to a JSON string for the manager. The callback
            // keeps this listener so it can later reach the adapter's activity.
            TradingEvaluationManager.getInstance().showEvaluateDialogOnCurrentPage(new Gson().toJson(uncommentInfoPayloadEntity), null, new MyCommentListActivity$MyCommentListAdapter$2$1(listener));
        }
    }

    static final void handleInteraction(MyCommentListActivity$MyCommentListAdapter$2 listener, View view, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = {listener, view, joinPoint};
        // A second closure over the same three values goes to onInteractionEvent; the method is
        // static so the closure can call it with the stored listener.
        handler.onInteractionEvent(new MyCommentListActivity$MyCommentListAdapter$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    // 绕过受检异常声明直接抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked Throwable pass out unwrapped; the return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
