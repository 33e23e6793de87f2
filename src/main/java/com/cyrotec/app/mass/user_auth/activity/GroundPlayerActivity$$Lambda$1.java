/*
 * Adapts View.OnFocusChangeListener to the static GroundPlayerActivity.lambda$initEventAndData$0.
 * It passes the captured activity first, then the view and its new focus state.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

final class GroundPlayerActivity$$Lambda$1 implements View.OnFocusChangeListener {
    private final GroundPlayerActivity arg$1;

    private GroundPlayerActivity$$Lambda$1(GroundPlayerActivity groundPlayerActivity) {
        this.arg$1 = groundPlayerActivity;
    }

    /**
     * The constructor is private, so this factory is the only way to obtain an instance.
     */
    public static View.OnFocusChangeListener lambdaFactory$(GroundPlayerActivity groundPlayerActivity) {
        return new GroundPlayerActivity$$Lambda$1(groundPlayerActivity);
    }

    @Override
    // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean z) {
        GroundPlayerActivity.lambda$initEventAndData$0(this.arg$1, view, z);
    }
}
