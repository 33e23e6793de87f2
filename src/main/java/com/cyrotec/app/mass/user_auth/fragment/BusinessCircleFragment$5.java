/*
 * Runnable that scrolls the channel bar to the selected tab. The x offset is left + width/2 −
 * screenWidth/2; for example, a tab at left 600 with width 200 on a 1080-pixel screen gives 600 +
 * 100 − 540 = 160.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.mass.util.DisplayUtil;

class BusinessCircleFragment$5 implements Runnable {
    final /* synthetic */ BusinessCircleFragment fragment;

    BusinessCircleFragment$5(BusinessCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Centers the selected channel tab horizontally on screen.
        this.fragment.channelScrollView.scrollTo(this.fragment.channelViews.get(this.fragment.selectedChannelIndex).getWidth() / 2 + (this.fragment.channelViews.get(this.fragment.selectedChannelIndex).getLeft() - DisplayUtil.getScreenWidth() / 2), 0);
    }
}
