/*
 * Listener on the shared anticlockwise animation, attached when score sorting takes over from time
 * order 2; when the turn ends it resets the time arrow to the unselected image and stops it.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.animation.Animation;

import com.cyrotec.app.mass.user_auth.R;

class MyCommentListActivity$6$1 implements Animation.AnimationListener {
    final MyCommentListActivity$6 this$1;

    MyCommentListActivity$6$1(MyCommentListActivity$6 listener) {
        this$1 = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.this$1.this$0.arrowTimeView.setImageResource(R.drawable.arrow_unselected_down);
        this.this$1.this$0.arrowTimeView.clearAnimation();
        // Detaching matters because rotateAntiClockwiseAnim is reused, for example for score order
        // 4 to 3; if left attached, later turns would keep resetting the time arrow.
        this.this$1.this$0.rotateAntiClockwiseAnim.setAnimationListener(null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
