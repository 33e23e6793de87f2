/*
 * Runnable that showHintsDelayed posts at 8000 ms; it shows hintBubbleText, which
 * VideoChannelPlayFragment$8 hides again at 12000 ms.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;

class VideoChannelPlayFragment$7 implements Runnable {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$7(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(12294);
        this.fragment.hintBubbleText.setVisibility(View.VISIBLE);
        AppMethodBeat.o(12294);
    }
}
