/*
 * Click listener for a row's already-published evaluation that opens the page the evaluation
 * concerns. It follows the same chain as the other row listeners: onClick builds a join point and
 * sends a closure to EventHandler.logClick, handleInteraction sends another to onInteractionEvent,
 * and handleCommentClick navigates. It reads comment_detail rather than uncomment_info, and
 * reports caught exceptions with its own exceptionPoint.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.manager.NativePageJumpManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.apiEntity.CommentListItemEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 发布得互评
 */
class MyCommentListActivity$MyCommentListAdapter$3 implements View.OnClickListener {
	/**
	 * Static part for the catch clause in handleCommentClick; it is paired with each caught
	 * exception in beforeException.
	 */
	private static JoinPoint.StaticPart exceptionPoint = null;
	private static JoinPoint.StaticPart clickPoint = null;
	private static void initJoinPoints() {
		Factory factory = new Factory("MyCommentListActivity.java", MyCommentListActivity$MyCommentListAdapter$3.class);
		exceptionPoint = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$MyCommentListAdapter$3", "java.lang.Exception", "e"), 934);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$MyCommentListAdapter$3", "android.view.View", "v", "", "void"), 917);
	}

	static {
		initJoinPoints();
	}

	/**
	 * The adapter provides the activity for getTargetIntent and startActivity; entity provides
	 * comment_detail and seller_info.
	 */
	final MyCommentListActivity.MyCommentListAdapter adapter;
    final CommentListItemEntity entity;

    MyCommentListActivity$MyCommentListAdapter$3(MyCommentListActivity.MyCommentListAdapter adapter, CommentListItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

	@Override
    public void onClick(View v) {
        try {
            // A new join point per click records listener and view; the closure later reads args
            // by index in the order listener, view, join point.
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            EventHandler handler = EventHandler.aspectOf();
            Object[] args = {this, v, joinPoint};
            handler.logClick(new MyCommentListActivity$MyCommentListAdapter$3$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Propagates whatever the chain threw, unchanged.
            throw rethrow(throwable);
        }
    }

	static final void handleCommentClick(MyCommentListActivity$MyCommentListAdapter$3 listener, View view, JoinPoint joinPoint) {
		// The stat event uses the key "type_buyer_done" with comment_detail's type and id.
		// comment_detail must be non-null here, because it is read outside any try.
		StatServiceUtil.trackEventV5("my_evaluations", "type_buyer_done", listener.entity.comment_detail.type, "", "" + listener.entity.comment_detail.related_id);
		Intent intent = null;
		// The constants sit on the left of equals, so a null type reaches the shop fallback.
		// Example: "gongying" with related_id 7 calls showSupplyDetail(7, false, -1, false).
		if ("dingdan_to_buyer".equals(listener.entity.comment_detail.type) || "dingdan_to_seller".equals(listener.entity.comment_detail.type)) {
			PluginWorkHelper.goTradingOrderDetail(listener.entity.comment_detail.related_id);
		} else if ("caigou_baojia".equals(listener.entity.comment_detail.type)) {
			PluginWorkHelper.goBidDetail4Buyer("" + listener.entity.comment_detail.related_id);
		} else if ("gongying".equals(listener.entity.comment_detail.type)) {
			PluginWorkHelper.showSupplyDetail(listener.entity.comment_detail.related_id, false, -1, false);
		} else {
			try {
				// The target string is jump_supply_shop followed by seller_customer_id. A null
				// seller_info or a failing lookup throws inside this try rather than out of the
				// handler.
				intent = NativePageJumpManager.getInstance().getTargetIntent(listener.adapter.activity, UserAuthApp.getContext().getString(R.string.jump_supply_shop) + listener.entity.seller_info.seller_customer_id);
			} catch (Exception e) {
				// The exception is reported to EventHandler with the catch-clause join point and
				// printed; intent remains null.
				JoinPoint exceptionJoinPoint = Factory.makeJP(exceptionPoint, listener, null, e);
				EventHandler.aspectOf().beforeException(exceptionJoinPoint);
				e.printStackTrace();
			}
			// Nothing starts when the lookup failed or returned null, so the list stays on screen.
			if (intent != null) {
				listener.adapter.activity.startActivity(intent);
			}
		}
	}

    static final void handleInteraction(MyCommentListActivity$MyCommentListAdapter$3 listener, View view, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = {listener, view, joinPoint};
        // Static, taking the listener explicitly, so the closure can call it from its state array;
        // the same three values go to onInteractionEvent.
        handler.onInteractionEvent(new MyCommentListActivity$MyCommentListAdapter$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    // 绕过受检异常声明直接抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T throws the original object unwrapped; callers use throw
        // rethrow(...) so their catch block ends in a throw.
        throw (T) thrown;
    }
}
