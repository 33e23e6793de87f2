/*
 * Posted two seconds after showNotice; it slides the notice banner up by its own height over 500
 * ms and hides it.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class VideoChannelNormalFragment$5 implements Runnable {
    final VideoChannelNormalFragment fragment;

    public void run() {
        Animation hideNotice = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        hideNotice.setDuration(500);
        this.fragment.noticeView.setAnimation(hideNotice);
        // Once the banner is GONE, the visibility check in showNotice passes again, so the next
        // notice can be shown.
        this.fragment.noticeView.setVisibility(View.GONE);
    }

    VideoChannelNormalFragment$5(VideoChannelNormalFragment fragment) {
        this.fragment = fragment;
    }
}
