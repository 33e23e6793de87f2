/*
 * Handles taps on the order-by-time control of MyCommentListActivity. A tap either flips the time
 * sort direction or switches from score sorting to time sorting, then restyles the two tabs,
 * underlines and arrows and asks the activity to reload through changeFilterOrOrder. onClick does
 * not run this logic itself: it wraps the listener, the view and a JoinPoint in a closure and
 * passes it to EventHandler.logClick, so the sort change happens only when the handler runs that
 * closure chain. The activity's sortOrder field is the state this listener shares with the score
 * listener.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCommentListActivity$5 implements View.OnClickListener {
    /**
     * Filled by the static initializer before any instance exists, then reused for every JoinPoint
     * that onClick makes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyCommentListActivity this$0;
    /**
     * Arrow animation captured from the activity when this listener was built; it is played on the
     * time arrow only when switching over from score ordering.
     */
    final RotateAnimation val$arrowAnimation;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCommentListActivity.java", MyCommentListActivity$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$5",
                "android.view.View", "v", "", "void"), 320);
    }

    MyCommentListActivity$5(MyCommentListActivity activity, RotateAnimation rotateAnimation) {
        this$0 = activity;
        val$arrowAnimation = rotateAnimation;
    }

    // Sort state: 1 and 2 are the two time orders, 3 and 4 the two score orders
    static final void handleOrderByTimeClick(MyCommentListActivity$5 listener, View view, JoinPoint joinPoint) {
        // The click is tracked before the state check, so it is counted even when sortOrder holds
        // a value that none of the branches handle.
        StatServiceUtil.trackEventV5("my_evaluations", "click", "seller_order_by_time", "", "");
        // Tapping the already selected time tab flips its direction: 1 becomes 2 with a clockwise
        // arrow turn, and 2 becomes 1 with an anticlockwise turn.
        if (listener.this$0.sortOrder == 1) {
            listener.this$0.sortOrder = 2;
            listener.this$0.arrowTimeView.startAnimation(listener.this$0.rotateClockwiseAnim);
        } else if (listener.this$0.sortOrder == 2) {
            listener.this$0.sortOrder = 1;
            listener.this$0.arrowTimeView.startAnimation(listener.this$0.rotateAntiClockwiseAnim);
        } else if (listener.this$0.sortOrder == 3 || listener.this$0.sortOrder == 4) {
            // Switch from score ordering to time ordering
            listener.this$0.orderByTimeView.setTextColor(listener.this$0.getResources().getColor(R.color.cgn));
            listener.this$0.orderByScoreView.setTextColor(listener.this$0.getResources().getColor(R.color.color_666666));
            listener.this$0.underline1.setVisibility(View.VISIBLE);
            listener.this$0.underline2.setVisibility(View.GONE);
            // The score arrow is put back according to its direction: from 3 it is reset at once
            // to the unselected image, and from 4 it first turns back anticlockwise with a
            // listener attached to the shared anticlockwise animation.
            if (listener.this$0.sortOrder == 3) {
                listener.this$0.arrowScoreView.setImageResource(R.drawable.arrow_unselected_down);
                listener.this$0.arrowScoreView.clearAnimation();
            } else {
                listener.this$0.rotateAntiClockwiseAnim.setAnimationListener(new MyCommentListActivity$5$1(listener));
                listener.this$0.arrowScoreView.startAnimation(listener.this$0.rotateAntiClockwiseAnim);
            }
            // Clearing first stops any running turn before the selected-up image and the captured
            // animation are applied; a switch always lands on order 1, so 4 becomes 1.
            listener.this$0.arrowTimeView.clearAnimation();
            listener.this$0.arrowTimeView.setImageResource(R.drawable.arrow_selected_up);
            listener.this$0.arrowTimeView.startAnimation(listener.val$arrowAnimation);
            listener.this$0.sortOrder = 1;
        }
        // Runs after every branch, and also when sortOrder matched none of them, so each tap
        // reloads the list.
        listener.this$0.changeFilterOrOrder();
    }

    /**
     * Packs the listener, view and joinPoint, in that order, into AjcClosure1 and hands it to
     * EventHandler.onInteractionEvent.
     */
    static final void handleClickInteraction(MyCommentListActivity$5 listener, View view, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = {listener, view, joinPoint};
        handler.onInteractionEvent(new MyCommentListActivity$5$AjcClosure1(args)
                .linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            // The view is the only argument recorded, and this serves as both the executing object
            // and the target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventHandler handler = EventHandler.aspectOf();
            Object[] args = {this, view, joinPoint};
            handler.logClick(new MyCommentListActivity$5$AjcClosure3(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the handler, checked ones included, is rethrown unchanged rather
            // than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T lets a checked Throwable escape without a throws clause; the RuntimeException
     * return type only lets callers write throw rethrow$(...), because the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
