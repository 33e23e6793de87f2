/*
 * Handles taps on the order-by-score control of MyCommentListActivity. A tap either flips the
 * score sort direction or switches over from time sorting, then restyles the two tabs and arrows
 * and reloads through changeFilterOrOrder. The path runs from onClick to EventHandler.logClick
 * with AjcClosure3, then handleClickInteraction, then EventHandler.onInteractionEvent with
 * AjcClosure1, and finally handleOrderByScoreClick, each closure carrying the listener, view and
 * JoinPoint. The order therefore changes only when the handler runs those closures, and sortOrder
 * on the activity is shared with the time listener.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.util.StatServiceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCommentListActivity$6 implements View.OnClickListener {
    /**
     * Set once by the static initializer and reused for each JoinPoint created in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyCommentListActivity this$0;
    /**
     * Animation captured at construction; it is played on the score arrow only when switching over
     * from time ordering.
     */
    final RotateAnimation val$arrowAnimation;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCommentListActivity.java", MyCommentListActivity$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cyrotec.app.mass.user_auth.activity.MyCommentListActivity$6",
                "android.view.View", "v", "", "void"), 371);
    }

    MyCommentListActivity$6(MyCommentListActivity activity, RotateAnimation rotateAnimation) {
        this$0 = activity;
        val$arrowAnimation = rotateAnimation;
    }

    // Sort state: 1 and 2 are the two time orders, 3 and 4 the two score orders
    static final void handleOrderByScoreClick(MyCommentListActivity$6 listener, View view, JoinPoint joinPoint) {
        // Tracked before the state check, so a tap is counted even when no branch applies.
        StatServiceUtil.trackEventV5("my_evaluations", "click", "seller_order_by_score", "", "");
        // Tapping the selected score tab flips its direction: 4 becomes 3 with an anticlockwise
        // turn, and 3 becomes 4 with a clockwise turn.
        if (listener.this$0.sortOrder == 4) {
            listener.this$0.sortOrder = 3;
            listener.this$0.arrowScoreView.startAnimation(listener.this$0.rotateAntiClockwiseAnim);
        } else if (listener.this$0.sortOrder == 3) {
            listener.this$0.sortOrder = 4;
            listener.this$0.arrowScoreView.startAnimation(listener.this$0.rotateClockwiseAnim);
        } else if (listener.this$0.sortOrder == 1 || listener.this$0.sortOrder == 2) {
            // Switch from time ordering to score ordering
            listener.this$0.orderByTimeView.setTextColor(listener.this$0.getResources().getColor(R.color.color_666666));
            listener.this$0.orderByScoreView.setTextColor(listener.this$0.getResources().getColor(R.color.cgn));
            listener.this$0.underline2.setVisibility(View.VISIBLE);
            listener.this$0.underline1.setVisibility(View.GONE);
            // From time order 1 the time arrow is reset at once; from order 2 it turns back
            // anticlockwise, and MyCommentListActivity$6$1 resets it when that turn ends.
            if (listener.this$0.sortOrder == 1) {
                listener.this$0.arrowTimeView.setImageResource(R.drawable.arrow_unselected_down);
                listener.this$0.arrowTimeView.clearAnimation();
            } else {
                listener.this$0.rotateAntiClockwiseAnim.setAnimationListener(new MyCommentListActivity$6$1(listener));
                listener.this$0.arrowTimeView.startAnimation(listener.this$0.rotateAntiClockwiseAnim);
            }
            // Clearing stops any running turn before the selected image and the captured animation
            // are applied; a switch always lands on order 3, so 2 becomes 3.
            listener.this$0.arrowScoreView.clearAnimation();
            listener.this$0.arrowScoreView.setImageResource(R.drawable.arrow_selected_up);
            listener.this$0.arrowScoreView.startAnimation(listener.val$arrowAnimation);
            listener.this$0.sortOrder = 3;
        }
        // Called after every branch, including when sortOrder is none of 1 to 4, so every tap
        // reloads.
        listener.this$0.changeFilterOrOrder();
    }

    /**
     * Middle stage of the chain: it repacks the values in the order AjcClosure1 reads them, which
     * is listener, view, joinPoint.
     */
    static final void handleClickInteraction(MyCommentListActivity$6 listener, View view, JoinPoint joinPoint) {
        EventHandler handler = EventHandler.aspectOf();
        Object[] args = {listener, view, joinPoint};
        handler.onInteractionEvent(new MyCommentListActivity$6$AjcClosure1(args)
                .linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View view) {
        try {
            // Only the view is recorded as an argument, and this serves as both the executing
            // object and the target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventHandler handler = EventHandler.aspectOf();
            Object[] args = {this, view, joinPoint};
            handler.logClick(new MyCommentListActivity$6$AjcClosure3(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Rethrows any Throwable from the handler unchanged, checked ones included.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T sidesteps Java's checked-exception rule; the RuntimeException return type only
     * lets callers write throw rethrow$(...), since the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
