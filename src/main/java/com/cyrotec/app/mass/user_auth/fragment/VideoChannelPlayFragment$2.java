/*
 * Scroll listener for the comment list that requests the next page when the end of the list is on
 * screen.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.widget.AbsListView;

import com.tencent.matrix.trace.core.AppMethodBeat;

class VideoChannelPlayFragment$2 implements AbsListView.OnScrollListener {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$2(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AppMethodBeat.i(12055);
        // Loads more when the list has rows, the index past the last visible row reaches the
        // adapter count and hasMore is true; getDynamicList ignores the call while a load is
        // running.
        if (this.fragment.commentAdapter.getCount() > 0 && this.fragment.firstVisibleItem >= this.fragment.commentAdapter.getCount() && this.fragment.hasMore) {
            this.fragment.getDynamicList(true);
        }
        AppMethodBeat.o(12055);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AppMethodBeat.i(12056);
        // Stores the index one past the last visible row. Example: rows 15 to 19 visible gives 20,
        // which for 20 comments meets the load-more test.
        this.fragment.firstVisibleItem = firstVisibleItem + visibleItemCount;
        AppMethodBeat.o(12056);
    }
}
