/*
 * Touch listener that dismisses the more-channel popup if it exists and is showing, and returns
 * false so the touched view still handles the event.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.MotionEvent;
import android.view.View;

class BusinessCircleFragment$3 implements View.OnTouchListener {
    final /* synthetic */ BusinessCircleFragment fragment;

    BusinessCircleFragment$3(BusinessCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        if (this.fragment.moreChannelPopup != null && this.fragment.moreChannelPopup.isShowing()) {
            this.fragment.moreChannelPopup.dismiss();
        }
        return false;
    }
}
