/*
 * Pages in more comments when the comment list is scrolled to its end.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.widget.AbsListView;

class GroundPlayerActivity$1 implements AbsListView.OnScrollListener {
    final GroundPlayerActivity activity;


    GroundPlayerActivity$1(GroundPlayerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // For example, with 12 and 10 adapter items, any scroll-state change loads the next page.
        // It never loads on an empty adapter or when hasMoreComments is false.
        if (activity.commentAdapter.getCount() > 0 && activity.unusedCounter >= activity.commentAdapter.getCount() && activity.hasMoreComments) {
            activity.getDynamicCommentList(true);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Records one past the last visible position, e.g. first 8 plus 4 visible gives 12.
        activity.unusedCounter = firstVisibleItem + visibleItemCount;
    }
}
