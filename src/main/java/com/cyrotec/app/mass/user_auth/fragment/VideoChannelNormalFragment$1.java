/*
 * Drives paging and autoplay for the fragment's two-column staggered list. onScrolled keeps the
 * fragment's first and last visible positions and visibleItemCount current, and it shows the
 * footer while the user scrolls down and more pages remain. onScrollStateChanged acts once
 * scrolling stops and no load is running: it requests the next page when the last item is visible,
 * releases the playing video, and asks the fragment to play whichever video is now fully visible.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import androidx.recyclerview.widget.RecyclerView;

class VideoChannelNormalFragment$1 extends RecyclerView.OnScrollListener {
    final VideoChannelNormalFragment fragment;

    VideoChannelNormalFragment$1(VideoChannelNormalFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (!this.fragment.isLoading && fragment.hasMore && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 自动加载下一页
            if (fragment.layoutManager != null) {
                // 滑动到最后一个 条目 可见
                int childCount = fragment.layoutManager.getChildCount();// 我的屏幕上最多显示的可见条目数
                int itemCount = fragment.layoutManager.getItemCount();
                // lastVisiblePosition comes from onScrolled. With 40 items, stopping with position
                // 39 visible requests fragment.pageIndex. After two loaded pages handleListResult
                // has already advanced that to 2, the next unloaded page.
                if (childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && fragment.lastVisiblePosition == itemCount - 1) {
                    // 加载数据
                    if (fragment.channelType != null) {
                        fragment.requestPage(fragment.pageIndex, fragment.pageSize, true, fragment.loadMoreType, fragment.channelType);
                    }
                }
            }

            if (fragment.playingView != null) {
                if (fragment.playingView.player != null) {
                    fragment.playingView.releaseVideo();

                }
            }
            fragment.playVisibleVideo();
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            if (fragment.hasMore && fragment.adapter != null) {
                fragment.adapter.setShowFooter(true);
            }

        }

        if (fragment.layoutManager != null) {


            // One slot per span, here 2, because each column reports its own first and last
            // visible position. Taking the largest last position and the smallest first position
            // gives the range for the whole grid.
            fragment.lastVisiblePositions = new int[fragment.layoutManager.getSpanCount()];
            fragment.firstVisiblePositions = new int[fragment.layoutManager.getSpanCount()];
            fragment.layoutManager.findFirstVisibleItemPositions(fragment.firstVisiblePositions);
            fragment.layoutManager.findLastVisibleItemPositions(fragment.lastVisiblePositions);
            //获取最后一个可见view的位置
            if (fragment.lastVisiblePositions != null) {
                fragment.lastVisiblePosition = fragment.findMaxValue(fragment.lastVisiblePositions);
            }
            //获取第一个可见view的位置
            if (fragment.firstVisiblePositions != null) {
                fragment.firstVisiblePosition = fragment.findMinValue(fragment.firstVisiblePositions);
            }

            fragment.visibleItemCount = fragment.lastVisiblePosition - fragment.firstVisiblePosition + 1;// visibleItem

        }
    }
}
