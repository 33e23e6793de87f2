/*
 * Click listener for the not-yet-evaluated part of a list row that opens the page behind the item.
 * onClick does not navigate itself: it builds a join point from the static clickPoint and hands a
 * closure over listener, view and join point to EventHandler.logClick. handleInteraction passes a
 * second closure to onInteractionEvent, and handleOrderClick does the navigation. The static
 * initializer fills both static parts before any instance exists, and adapter and entity are fixed
 * at construction.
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
 * 未评部分----去看看
 */
class MyCommentListActivity$MyCommentListAdapter$1 implements View.OnClickListener {
    /**
     * Describes the catch clause in handleOrderClick; every exception caught there is reported to
     * EventHandler.beforeException together with this static part.
     */
    private static JoinPoint.StaticPart exceptionPoint = null;
    private static JoinPoint.StaticPart clickPoint = null;

    /**
     * Aspectj method
     */
    private static void initJoinPoints() {
        // One Factory builds both static parts, and every per-call join point from Factory.makeJP
        // reuses them.
        Factory factory = new Factory("MyCommentListActivity.java", MyCommentListActivity$MyCommentListAdapter$1.class);
        exceptionPoint = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$MyCommentListAdapter$1", "java.lang.Exception", "e"), 786);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$MyCommentListAdapter$1", "android.view.View", "v", "", "void"), 769);
    }

    static {
        initJoinPoints();
    }

    /**
     * The adapter supplies the activity used as Context and for startActivity; entity supplies
     * uncomment_info and seller_info for the clicked row.
     */
    final MyCommentListActivity.MyCommentListAdapter adapter;
    final CommentListItemEntity entity;

    MyCommentListActivity$MyCommentListAdapter$1(MyCommentListActivity.MyCommentListAdapter adapter, CommentListItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        try {
            // A new join point is built on each click with this listener and the clicked view. The
            // args array order (listener, view, join point) is the order the closure reads by
            // index.
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            EventHandler handler = EventHandler.aspectOf();
            Object[] args = {this, v, joinPoint};
            handler.logClick(new MyCommentListActivity$MyCommentListAdapter$1$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the handler chain leaves unchanged and unwrapped, whether checked
            // or not.
            throw rethrow(throwable);
        }
    }

    /**
     * Records a stat event, then picks a target by uncomment_info.type. The constant sits on the
     * left of equals, so a null type skips the named branches and falls to the shop page instead
     * of throwing. uncomment_info itself must be non-null because the stat call reads it first.
     * Example: type "caigou_baojia" with related_id 42 calls goBidDetail4Buyer("42").
     */
    static final void handleOrderClick(MyCommentListActivity$MyCommentListAdapter$1 listener, View view, JoinPoint joinPoint) {
        StatServiceUtil.trackEventV5("my_evaluations", "type_buyer_todo", listener.entity.uncomment_info.type, "", "" + listener.entity.uncomment_info.related_id);
        Intent intent = null;
        if ("dingdan_to_buyer".equals(listener.entity.uncomment_info.type) || "dingdan_to_seller".equals(listener.entity.uncomment_info.type)) {
            PluginWorkHelper.goTradingOrderDetail(listener.entity.uncomment_info.related_id);
        } else if ("caigou_baojia".equals(listener.entity.uncomment_info.type)) {
            PluginWorkHelper.goBidDetail4Buyer("" + listener.entity.uncomment_info.related_id);
        } else if ("gongying".equals(listener.entity.uncomment_info.type)) {
            PluginWorkHelper.showSupplyDetail(listener.entity.uncomment_info.related_id, false, -1, false);
        } else {
            try {
                // The fallback target is the jump_supply_shop string followed by
                // seller_customer_id. A null seller_info throws inside this try and is caught
                // below.
                intent = NativePageJumpManager.getInstance().getTargetIntent(listener.adapter.activity, UserAuthApp.getContext().getString(R.string.jump_supply_shop) + listener.entity.seller_info.seller_customer_id);
            } catch (Exception e) {
                // The failure is reported with the catch-clause join point and printed. intent
                // stays null, so no page opens.
                JoinPoint exceptionJoinPoint = Factory.makeJP(exceptionPoint, listener, null, e);
                EventHandler.aspectOf().beforeException(exceptionJoinPoint);
                e.printStackTrace();
            }
            // A null result from getTargetIntent also leaves the user on the list.
            if (intent != null) {
                listener.adapter.activity.startActivity(intent);
            }
        }
    }

    static final void handleInteraction(MyCommentListActivity$MyCommentListAdapter$1 listener, View view, JoinPoint joinPoint) {
        // Static with the listener as an explicit argument, so a closure can call it with values
        // taken from its state array.
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = {listener, view, joinPoint};
        handler.onInteractionEvent(new MyCommentListActivity$MyCommentListAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    // 绕过受检异常声明直接抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the erased T throws the original object unwrapped. The
        // RuntimeException return type lets callers write throw rethrow(...), so the catch block
        // ends in a throw.
        throw (T) thrown;
    }
}
