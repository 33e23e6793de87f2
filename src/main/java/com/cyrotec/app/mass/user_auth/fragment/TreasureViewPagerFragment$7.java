/*
 * Delayed task posted by praise that hides the overlay heart one second after it appeared.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

//点赞
class TreasureViewPagerFragment$7 implements Runnable {
    final TreasureViewPagerFragment outerFragment;

    TreasureViewPagerFragment$7(TreasureViewPagerFragment fragment) {
        this.outerFragment = fragment;
    }

    public void run() {
        outerFragment.praiseHeartIcon.setVisibility(View.GONE);
    }
}
