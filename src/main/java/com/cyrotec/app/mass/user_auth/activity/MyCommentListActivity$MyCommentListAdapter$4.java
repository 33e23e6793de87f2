/*
 * Handles a click on a comment row by passing the listener, the view and a join point for onClick
 * to EventHandler's logClick advice, rather than running its own body inline. onClickBody records
 * a stats event and, unless the comment's status is 2, shows a progress dialog and sends an appeal
 * request for that comment's id.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.YMTApp;
import com.cyrotec.app.mass.user_auth.api.EvaluationApi;
import com.cyrotec.app.mass.user_auth.apiEntity.CommentListItemEntity;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class MyCommentListActivity$MyCommentListAdapter$4 implements View.OnClickListener {

    /**
     * Built once by the static initializer and reused by makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final CommentListItemEntity entity;
    final MyCommentListActivity.MyCommentListAdapter adapter;

    MyCommentListActivity$MyCommentListAdapter$4(MyCommentListActivity.MyCommentListAdapter adapter, CommentListItemEntity commentListItemEntity) {
        this.adapter = adapter;
        this.entity = commentListItemEntity;
    }

    static {
        // Has to run before any click, because onClick reads ajc$tjp_0.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCommentListActivity.java", MyCommentListActivity$MyCommentListAdapter$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$MyCommentListAdapter$4", "android.view.View", "v", "", "void"), 1029);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // The closure carries this listener, the view and a fresh join point.
            EventHandler.aspectOf().logClick(((AroundClosure) new MyCommentListActivity$MyCommentListAdapter$4$AjcClosure3(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any throwable escape onClick, which cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Hands the same three arguments to onInteractionEvent through a different closure.
     */
    static final void runClickAdvice(MyCommentListActivity$MyCommentListAdapter$4 listener, View view, JoinPoint joinPoint) {
        EventHandler.aspectOf().onInteractionEvent(((AroundClosure) new MyCommentListActivity$MyCommentListAdapter$4$AjcClosure1(new Object[]{listener, view, joinPoint})).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(MyCommentListActivity$MyCommentListAdapter$4 listener, View view, JoinPoint joinPoint) {
        // Comes before the status check, so clicks that send no request are still counted.
        StatServiceUtil.trackEventV5("my_evaluations", "click", "seller_appeal", "", "");
        if (listener.entity.comment_detail.status != 2) {
            listener.adapter.activity.showProgressDialog();
            // The dialog is shown before the fetch starts.
            YMTApp.getApiManager().fetch(new EvaluationApi.SellerApealCommentRequest(listener.entity.comment_detail.id), new MyCommentListActivity$MyCommentListAdapter$4$1(listener));
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the same object is thrown as it is.
        throw (T) thrown;
    }
}
