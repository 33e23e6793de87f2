/*
 * Runnable that onevent posts 2000 ms after a true pay callback; it reloads the current video's
 * detail through fetchTreasureDetail.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;

class VideoChannelPlayFragment$14 implements Runnable {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$14(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(12035);
        this.fragment.fetchTreasureDetail();
        AppMethodBeat.o(12035);
    }
}
