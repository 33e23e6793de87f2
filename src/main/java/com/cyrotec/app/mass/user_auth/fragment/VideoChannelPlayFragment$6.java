/*
 * Runnable that showHintsDelayed posts at 6000 ms; it hides textHintLayout, which
 * VideoChannelPlayFragment$5 showed at 2000 ms.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;

class VideoChannelPlayFragment$6 implements Runnable {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$6(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(12455);
        this.fragment.textHintLayout.setVisibility(View.GONE);
        AppMethodBeat.o(12455);
    }
}
