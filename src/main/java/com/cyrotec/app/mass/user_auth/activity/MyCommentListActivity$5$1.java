/*
 * Animation listener that acts only when an animation ends. It resets the activity's score arrow
 * to its unselected down image, clears the arrow's animation, and removes the listener from
 * rotateAntiClockwiseAnim.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.animation.Animation;

import com.cyrotec.app.mass.user_auth.R;

class MyCommentListActivity$5$1 implements Animation.AnimationListener {
    final MyCommentListActivity$5 outer;

    MyCommentListActivity$5$1(MyCommentListActivity$5 outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The image is swapped once the rotation finishes, so the arrow ends up on the static down
        // drawable.
        outer.activity.arrowScoreView.setImageResource(R.drawable.arrow_unselected_down);
        outer.activity.arrowScoreView.clearAnimation();
        // Clearing the listener means later runs of this animation no longer trigger this reset
        // unless a listener is attached again.
        outer.activity.rotateAntiClockwiseAnim.setAnimationListener(null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
