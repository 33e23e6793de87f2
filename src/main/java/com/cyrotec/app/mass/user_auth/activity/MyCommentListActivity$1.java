/*
 * Refresh listener for a pull-to-refresh sticky-header list. A pull up calls the activity's
 * loadMore, and a pull down does nothing.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrotec.app.plugin.common.view.ParallaxedView.StickyListHeadersListView;

class MyCommentListActivity$1 implements PullToRefreshBase.OnRefreshListener2<StickyListHeadersListView> {
    final MyCommentListActivity activity;

    MyCommentListActivity$1(MyCommentListActivity activity) {
        this.activity = activity;
    }

    /**
     * A pull down triggers no load here, so only the pull-up direction reaches the activity.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<StickyListHeadersListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<StickyListHeadersListView> refreshView) {
        activity.loadMore();
    }
}
