/*
 * Scroll listener for the fragment's list. onScroll records the window of visible indexes. When
 * scrolling stops, onScrollStateChanged uses that window to load the next cached page at the
 * bottom and to redraw the visible dynamic and topic views.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.widget.AbsListView;

import com.cyrotec.app.mass.user_auth.activity.UserDynamicChannelActivity;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListDynamicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleTopicView;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

class DynamicDBCacheFragment$1
        implements android.widget.AbsListView.OnScrollListener {

    final DynamicDBCacheFragment outer;

    DynamicDBCacheFragment$1(DynamicDBCacheFragment outer) {
        this.outer = outer;
    }

    public void onScrollStateChanged(AbsListView view, int i) {
        if (outer.loading)  //加载的时候不响应模块的显示隐藏状态
            return;
        outer.setAdapterInit(true);
        // State 0 is SCROLL_STATE_IDLE, so the steps below run only once scrolling stops.
        if (i != 0)
            return;
        if (outer.adapter != null && outer.adapter.getCount() > 0) {
            // lastVisibleIndex is the first visible position plus the visible count, so with 10
            // adapter items this fires only once it reaches 11.
            if (outer.lastVisibleIndex >= outer.adapter.getCount() + 1)
                if (outer.hasMore) {
                    outer.setAdapterInit(false);
                    outer.loadMoreFromCache(String.valueOf(outer.lastDbId));
                }
        }
        if (outer.firstVisibleIndex < 0)
            outer.firstVisibleIndex = 0;
        // Rows carry tags that encode their data index, so only the rows in the window from
        // firstVisibleIndex to lastVisibleIndex are looked up and redrawn.
        for (int j = outer.firstVisibleIndex; j < outer.lastVisibleIndex; j++) {
            BusinessCircleListDynamicView listDynamicView = (BusinessCircleListDynamicView) outer.listView.findViewWithTag("dynamic_view" + j);
            if (listDynamicView != null && listDynamicView.getVisibility() == 0)
                listDynamicView.setUpView(outer.dataList.get(j), true, true, outer.dataList.get(j).getStag());
            BusinessCircleTopicView topicView = (BusinessCircleTopicView) outer.listView.findViewWithTag("topic_view" + j);
            if (topicView != null && topicView.getVisibility() == 0)
                topicView.setUpView(outer.dataList.get(j), true);
        }

    }

    public void onScroll(AbsListView view, int i, int j, int k) {
        outer.lastVisibleIndex = i + j;
        // This is one less than the first visible position, and it is clamped to 0 before use. For
        // example, first position 5 with 4 visible rows gives a window of 4 to 9.
        outer.firstVisibleIndex = -1 + i;
        // Only a scroll to a higher first position sets the floating unread-comment state. Any
        // change of first position hides the soft keyboard.
        if (i != outer.lastScrollPosition && outer.getBaseActivity() instanceof UserDynamicChannelActivity && outer.getBaseActivity() != null) {
            if (i >= outer.lastScrollPosition)
                ((UserDynamicChannelActivity) outer.getBaseActivity()).setUnreadCommentNumFloating(true, -1);
            ((YmtPluginActivity) outer.getBaseActivity()).hideImm();

        }
        outer.lastScrollPosition = i;
    }
}
