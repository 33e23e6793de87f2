/*
 * Gesture handler for the video page, created once as the fragment's gestureListener and passed to
 * its GestureDetector in bindViews. A horizontal fling opens the video recorder or the user's
 * treasure list. A double tap praises the current page. A confirmed single tap either toggles
 * playback or closes the open comments panel. Each of the three methods returns true on every
 * path, so the detector treats the gesture as consumed.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class VideoChannelPlayFragment$9 extends GestureDetector.SimpleOnGestureListener {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$9(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        AppMethodBeat.i(12295);
        // While the comments panel is visible (0 is View.VISIBLE), flings are swallowed so
        // scrolling the comments does not leave the page.
        if (this.fragment.commentsLayout.getVisibility() == 0) {
            AppMethodBeat.o(12295);
            return true;
        }
        float dX = e2.getX() - e1.getX();
        float dY = e2.getY() - e1.getY();
        // A fling to the right needs more than 300 px of rightward travel and more horizontal than
        // vertical movement. Example: dX 350 with dY 120 opens the recorder; dX 350 with dY 400
        // falls to the last branch.
        if (dX > 300.0f && Math.abs(dX) > Math.abs(dY)) {
            StatServiceUtil.trackEvent("find_treasure_silde", "function", "silde_left");
            StatServiceUtil.trackEvent("find_treasure", "function", "video_shoot");
            // Same recorder settings as the iv_video case in the fragment's onClick: video only,
            // gallery allowed, 10 to 30 seconds, one file.
            PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder().setSource("xunbao").setAllow_gallery(true).setHas_pic(false).setHas_video(true).setMax_file_byte(Integer.MAX_VALUE).setMin_record_time(10).setMax_record_time(30).setTarget_url("publish_treasure").setLimit_size(1).setAdd_bgm(true).setAdd_gif(true).setLeft_size(1));
            ((YmtPluginActivity) this.fragment.getHostActivity()).overridePendingTransition(com.cyrotec.app.R.anim.slide_in_left, com.cyrotec.app.R.anim.slide_out_right);
            AppMethodBeat.o(12295);
            return true;
        } else if (dX < -300.0f && Math.abs(dX) > Math.abs(dY)) {
            // Left fling of more than 300 px: opens the user's list when signed in, otherwise
            // starts login; isLoggedIn is re-read in onResume and setUserVisibleHint.
            StatServiceUtil.trackEvent("find_treasure_silde", "function", "silde_right");
            if (this.fragment.isLoggedIn) {
                PluginWorkHelper.jump("my_treasure_list");
            } else {
                PhoneNumberManager.getInstance().goLogin("", PluginApp.getInstance(), this.fragment.isLoggedIn);
            }
            AppMethodBeat.o(12295);
            return true;
        } else {
            AppMethodBeat.o(12295);
            return true;
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        AppMethodBeat.i(12296);
        // Praise goes to the page at currentPosition; nothing happens before initFragments has
        // added a page.
        if (!OnSingleClickListenerUtil.isQuickDoubleClick(500) && this.fragment.fragments != null && this.fragment.fragments.size() > 0) {
            ((TreasureViewPagerFragment) this.fragment.fragments.get(this.fragment.currentPosition)).praise();
        }
        AppMethodBeat.o(12296);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        AppMethodBeat.i(12297);
        // Any exception, such as currentPosition beyond the page list, is logged and the tap is
        // still reported as handled.
        try {
            if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                // The panel closes only when both the send bar and the comments panel are visible;
                // in every other state the tap toggles playback of the current page.
                if (this.fragment.sendCommentLayout.getVisibility() != 0 || this.fragment.commentsLayout.getVisibility() != 0) {
                    if (this.fragment.fragments != null && this.fragment.fragments.size() > 0) {
                        ((TreasureViewPagerFragment) this.fragment.fragments.get(this.fragment.currentPosition)).clickPlay();
                    }
                } else {
                    this.fragment.commentsLayout.setVisibility(View.GONE);
                    this.fragment.sendCommentLayout.setVisibility(View.GONE);
                    this.fragment.gradientLine.setVisibility(View.GONE);
                }
            }
        } catch (Exception e1) {
            LocalLog.log(e1);
            e1.printStackTrace();
        }
        AppMethodBeat.o(12297);
        return true;
    }
}
