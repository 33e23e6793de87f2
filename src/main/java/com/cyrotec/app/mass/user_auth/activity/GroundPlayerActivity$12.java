/*
 * Animation listener that, when the animation ends, calls updateFocusButton(true, text, true) on
 * the activity. It uses the text captured at construction.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GroundPlayerActivity$12 extends AnimatorListenerAdapter {
    final GroundPlayerActivity activity;
    final String text;


    GroundPlayerActivity$12(GroundPlayerActivity activity, String str) {

        this.activity = activity;
        this.text = str;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.updateFocusButton(true, this.text, true);
    }
}
