/*
 * Runnable that showHintsDelayed posts at 12000 ms; it hides hintBubbleText, which
 * VideoChannelPlayFragment$7 showed at 8000 ms.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;

class VideoChannelPlayFragment$8 implements Runnable {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$8(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(12517);
        this.fragment.hintBubbleText.setVisibility(View.GONE);
        AppMethodBeat.o(12517);
    }
}
