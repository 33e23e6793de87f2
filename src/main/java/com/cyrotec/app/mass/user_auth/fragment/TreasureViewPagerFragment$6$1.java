/*
 * Main-thread step of the follow flow. It closes the progress dialog that followUser opened. Then
 * it either shows a success toast, sets collect to 1 and hides the follow button, or shows a
 * failure toast.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.view.View;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.util.ToastUtil;

class TreasureViewPagerFragment$6$1 implements Runnable {
    final TreasureViewPagerFragment$6 outerCallback;
    final Boolean isFollowed;

    TreasureViewPagerFragment$6$1(TreasureViewPagerFragment$6 callback, Boolean isFollowed) {
        this.outerCallback = callback;
        this.isFollowed = isFollowed;
    }

    public void run() {
        ((YmtPluginActivity)BaseYMTApp.getApp().getCurrentActivity()).dismissProgressDialog();
        // isFollowed is unboxed here, so the callback must deliver a non-null Boolean.
        if (this.isFollowed) {
            ToastUtil.show("已加关注");
            if (this.outerCallback.outerFragment.treasureEntity != null) {
                this.outerCallback.outerFragment.treasureEntity.collect = 1;
                this.outerCallback.outerFragment.followView.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.show("关注失败");
        }

    }
}
