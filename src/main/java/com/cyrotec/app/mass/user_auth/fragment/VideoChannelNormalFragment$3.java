/*
 * Posted half a second after a request is refused for lack of network; it stops the
 * pull-to-refresh spinner if it is still showing.
 */
package com.cyrotec.app.mass.user_auth.fragment;

class VideoChannelNormalFragment$3 implements Runnable {
    final VideoChannelNormalFragment fragment;

    public void run() {
        if (this.fragment.refreshLayout.isRefreshing()) {
            this.fragment.refreshLayout.setRefreshing(false);
        }
    }

    VideoChannelNormalFragment$3(VideoChannelNormalFragment fragment) {
        this.fragment = fragment;
    }
}
