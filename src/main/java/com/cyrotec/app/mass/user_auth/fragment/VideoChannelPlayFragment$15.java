/*
 * Global layout listener that listenKeyboard attaches to the comments panel; on each layout pass
 * it reads the window's visible display frame into a new Rect.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.matrix.trace.core.AppMethodBeat;

class VideoChannelPlayFragment$15 implements ViewTreeObserver.OnGlobalLayoutListener {
    final View view;
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$15(VideoChannelPlayFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        AppMethodBeat.i(12440);
        Rect r = new Rect();
        this.view.getWindowVisibleDisplayFrame(r);
        AppMethodBeat.o(12440);
    }
}
