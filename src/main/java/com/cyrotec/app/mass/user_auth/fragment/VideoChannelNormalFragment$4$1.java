/*
 * Runs 500 ms after a list page has been applied. It recomputes the fragment's visible range from
 * the staggered layout manager, the same way the scroll listener does, and then starts autoplay,
 * so a freshly loaded page can play a video without any scrolling.
 */
package com.cyrotec.app.mass.user_auth.fragment;

class VideoChannelNormalFragment$4$1 implements Runnable {
    final VideoChannelNormalFragment$4 parent;

    VideoChannelNormalFragment$4$1(VideoChannelNormalFragment$4 parent) {
        this.parent = parent;
    }

    public void run() {
        VideoChannelNormalFragment target = this.parent.fragment;
        if (target.layoutManager != null) {
            target.lastVisiblePositions = new int[target.layoutManager.getSpanCount()];
            target.firstVisiblePositions = new int[target.layoutManager.getSpanCount()];
            target.layoutManager.findFirstVisibleItemPositions(target.firstVisiblePositions);
            target.layoutManager.findLastVisibleItemPositions(target.lastVisiblePositions);
            //获取最后一个可见view的位置
            if (target.lastVisiblePositions != null) {
                target.lastVisiblePosition = target.findMaxValue(target.lastVisiblePositions);
            }
            //获取第一个可见view的位置
            if (target.firstVisiblePositions != null) {
                target.firstVisiblePosition = target.findMinValue(target.firstVisiblePositions);
            }

            // For example, first visible 0 and last visible 5 give visibleItemCount 6, which
            // bounds the child loop in playVisibleVideo.
            target.visibleItemCount = target.lastVisiblePosition - target.firstVisiblePosition + 1;// visibleItem
        }
        target.playVisibleVideo();
    }
}
