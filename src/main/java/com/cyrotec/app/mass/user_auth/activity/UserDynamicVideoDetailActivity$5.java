/*
 * Drives comment paging for the enclosing activity from the list's scroll events. onScroll records
 * how far the visible window reaches, and onScrollStateChanged later reads that value to decide
 * whether to request more comments.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.widget.AbsListView;

import com.tencent.matrix.trace.core.AppMethodBeat;

class UserDynamicVideoDetailActivity$5 implements AbsListView.OnScrollListener {
    final /* synthetic */ UserDynamicVideoDetailActivity this$0;

    UserDynamicVideoDetailActivity$5(UserDynamicVideoDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AppMethodBeat.i(9815);
        // Load the next page once the list comes to rest at its end
        if (scrollState == 0 && this.this$0.commentAdapter.getCount() > 0 && this.this$0.commentTotal >= this.this$0.commentAdapter.getCount() + 1 && this.this$0.hasMore) {
            this.this$0.getDynamicList(true);
        }
        AppMethodBeat.o(9815);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AppMethodBeat.i(9816);
        // The value is the position just past the last visible row.
        this.this$0.commentTotal = firstVisibleItem + visibleItemCount;
        this.this$0.loadState = firstVisibleItem;
        AppMethodBeat.o(9816);
    }
}
