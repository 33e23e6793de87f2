/*
 * Posted 500 ms after the fragment is shown again; it refreshes the visible item range and resumes
 * autoplay.
 */
package com.cyrotec.app.mass.user_auth.fragment;

class VideoChannelNormalFragment$6 implements Runnable {
    final VideoChannelNormalFragment fragment;

    public void run() {
        if (this.fragment.layoutManager != null) {
            // Unlike the scroll listener, this reuses the existing position arrays and allocates
            // them only on first use. Each array has span-count length, as the layout manager's
            // fill calls expect.
            if (this.fragment.lastVisiblePositions == null) {
                this.fragment.lastVisiblePositions = new int[this.fragment.layoutManager.getSpanCount()];
            }
            if (this.fragment.firstVisiblePositions == null) {
                this.fragment.firstVisiblePositions = new int[this.fragment.layoutManager.getSpanCount()];
            }

            this.fragment.layoutManager.findFirstVisibleItemPositions(this.fragment.firstVisiblePositions);
            this.fragment.layoutManager.findLastVisibleItemPositions(this.fragment.lastVisiblePositions);

            //获取最后一个可见view的位置
            if (this.fragment.lastVisiblePositions != null) {
                this.fragment.lastVisiblePosition = this.fragment.findMaxValue(this.fragment.lastVisiblePositions);
            }
            //获取第一个可见view的位置
            if (this.fragment.firstVisiblePositions != null) {
                this.fragment.firstVisiblePosition = this.fragment.findMinValue(this.fragment.firstVisiblePositions);
            }

            this.fragment.visibleItemCount = this.fragment.lastVisiblePosition - this.fragment.firstVisiblePosition + 1;// visibleItem
        }
        // playVisibleVideo returns at once unless the channel type is "hot".
        this.fragment.playVisibleVideo();
    }

    VideoChannelNormalFragment$6(VideoChannelNormalFragment fragment) {
        this.fragment = fragment;
    }
}
