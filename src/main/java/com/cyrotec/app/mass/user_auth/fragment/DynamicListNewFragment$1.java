/*
 * Scroll listener that drives paging and row refresh for the dynamic list. onScrolled keeps the
 * fragment's firstVisiblePosition and lastVisiblePosition current and shows or hides the host
 * page's floating controls by scroll direction. onScrollStateChanged acts only when no load is
 * running: when scrolling stops it requests the next page if the last item is on screen. It then
 * re-binds every visible dynamic row and notifies EventHandler.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListNewDynamicView;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;

class DynamicListNewFragment$1 extends RecyclerView.OnScrollListener {
    final DynamicListNewFragment fragment;

    DynamicListNewFragment$1(DynamicListNewFragment dynamicListNewFragment) {
        this.fragment = dynamicListNewFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.fragment.lastVisiblePosition = this.fragment.layoutManager.findLastVisibleItemPosition();
        // Stored one below the first visible index, so it is -1 while item 0 is on screen; the
        // idle branch clamps it to 0 before looping.
        this.fragment.firstVisiblePosition = this.fragment.layoutManager.findFirstVisibleItemPosition() - 1;
        // Downward scrolling with more pages turns the footer on; only handleListResponse turns it
        // off, when next is not 1.
        if (dy > 0 && this.fragment.hasMore) {
            this.fragment.adapter.setFooterViewEnabled(true);
        }
        // dy < 0 (scrolling up) shows the host button; dy > 0 hides it and the channel popup; dy
        // == 0 leaves both as they are.
        if (dy < 0) {
            this.fragment.hostPage.showButton();
        } else if (dy > 0) {
            this.fragment.hostPage.hideButton();
            this.fragment.hostPage.hideMoreChannelPopu();
            this.fragment.hostPage.setUnreadCommentNumFloating(true, null);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        EventHandler.getInstance().onPageStop();
        // While a request is in flight this skips everything, including setAdapterInit(true).
        if (!this.fragment.loading) {
            this.fragment.setAdapterInit(true);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    //滑到底部时加载更多
                    if (this.fragment.hasMore && this.fragment.adapter.getItemCount() > 1 && this.fragment.lastVisiblePosition + 1 == this.fragment.adapter.getItemCount()) {
                        this.fragment.adapter.setInit(false);
                        // forward=true appends; pageIndex already names the next page because
                        // handleListResponse increments it after each successful load.
                        this.fragment.loadBusinessCircleList(this.fragment.pageIndex, this.fragment.pageSize, true, this.fragment.loadMoreType, this.fragment.fragmentType);
                    }
                    if (this.fragment.firstVisiblePosition < 0) {
                        this.fragment.firstVisiblePosition = 0;
                    }
                    // The bound is exclusive, so rows run from firstVisiblePosition up to but not
                    // including lastVisiblePosition.
                    for (int position = this.fragment.firstVisiblePosition; position < this.fragment.lastVisiblePosition; position++) {
                        // Rows are looked up by the tag "normal"+position and their inner view by
                        // "child"; a missing tag yields null and that position is skipped.
                        AdvertFrameLayout advertFrameLayout = (AdvertFrameLayout) this.fragment.recyclerView.findViewWithTag("normal" + position);
                        // 0 is View.VISIBLE.
                        if (advertFrameLayout != null && advertFrameLayout.getVisibility() == 0) {
                            BusinessCircleListNewDynamicView businessCircleListNewDynamicView = (BusinessCircleListNewDynamicView) advertFrameLayout.findViewWithTag("child");
                            // The size test guards get(position) against positions beyond the data
                            // list.
                            if (businessCircleListNewDynamicView != null && businessCircleListNewDynamicView.getVisibility() == 0 && this.fragment.businessCircleList.size() > position) {
                                businessCircleListNewDynamicView.setUpView(this.fragment.businessCircleList.get(position), true, true, this.fragment.businessCircleList.get(position).getStag(), this.fragment.fragmentType);
                            }
                        }
                    }
                    EventHandler.getInstance().beforeNoneEvent();
                    return;
                default:
                    return;
            }
        }
    }
}
