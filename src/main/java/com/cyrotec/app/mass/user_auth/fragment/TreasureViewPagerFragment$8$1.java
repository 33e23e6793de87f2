/*
 * Delayed task posted after a successful praise response that hides the overlay heart one second
 * after it is shown.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

class TreasureViewPagerFragment$8$1 implements Runnable {
    final TreasureViewPagerFragment$8 outerCallback;

    TreasureViewPagerFragment$8$1(TreasureViewPagerFragment$8 callback) {
        this.outerCallback = callback;
    }

    public void run() {
        this.outerCallback.outerFragment.praiseHeartIcon.setVisibility(View.GONE);
    }
}
