/*
 * Focus listener on the inline comment input: when the input gains focus while the comments panel
 * is visible, it opens the comment dialog instead.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;

class VideoChannelPlayFragment$1 implements View.OnFocusChangeListener {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$1(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        AppMethodBeat.i(12436);
        // A repeat reported by isQuickDoubleClick(500) drops the event before any other check.
        if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
            AppMethodBeat.o(12436);
            return;
        }
        if (hasFocus) {
            // A visibility of 0 is View.VISIBLE.
            if (this.fragment.commentsLayout.getVisibility() == 0) {
                this.fragment.showCommentDialog();
            }
        }
        AppMethodBeat.o(12436);
    }
}
