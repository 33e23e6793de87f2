/*
 * Runs on the UI thread after a follow request from the my-focus follow button finishes. It closes
 * the current activity's progress dialog. On success it marks the entity as followed and rebinds
 * the view; on failure it shows a toast.
 */
package com.cyrotec.app.mass.user_auth.view;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.util.ToastUtil;

class BusinessCircleListUserInfoView$4$1$1 implements Runnable {
    final BusinessCircleListUserInfoView$4$1 outerCallback;
    final Boolean success;

    BusinessCircleListUserInfoView$4$1$1(BusinessCircleListUserInfoView$4$1 outerCallback, Boolean success) {
        this.outerCallback = outerCallback;
        this.success = success;
    }

    @Override
    public void run() {
        ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).dismissProgressDialog();
        // success is a Boolean, so a null value would throw NullPointerException when unboxed
        // here.
        if (success) {
            ToastUtil.show("已加关注");
            // Setting collect to 1 makes the rebind hide the follow button, because the my-focus
            // branch of setData shows it only when collect is 0.
            outerCallback.outerClick.entity.collect = 1;
            outerCallback.outerClick.outerView.setData(outerCallback.outerClick.entity, outerCallback.outerClick.source);
        } else {
            ToastUtil.show("关注失败");
        }
    }
}
