/*
 * Runnable that showHintsDelayed posts at 2000 ms; it shows textHintLayout, which
 * VideoChannelPlayFragment$6 hides again at 6000 ms.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;

class VideoChannelPlayFragment$5 implements Runnable {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$5(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(12305);
        this.fragment.textHintLayout.setVisibility(View.VISIBLE);
        AppMethodBeat.o(12305);
    }
}
