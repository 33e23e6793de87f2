/*
 * Runnable that the praise callback posts 1000 ms after a successful praise; it hides the praise
 * heart image again.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;

class VideoChannelPlayFragment$11$1 implements Runnable {
    final VideoChannelPlayFragment$11 callback;

    VideoChannelPlayFragment$11$1(VideoChannelPlayFragment$11 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(12396);
        this.callback.fragment.praiseHeartView.setVisibility(View.GONE);
        AppMethodBeat.o(12396);
    }
}
