/*
 * Applies the outcome of a follow request on the UI thread. The follow callback's handleResult
 * posts it there. It first dismisses the progress dialog that the follow click opened. On success
 * it marks the customer as followed, sends the collect request, bumps the view's follow counter,
 * posts an add_recommend_user event carrying the recommend source, and restyles the button. On
 * failure it only shows a toast.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.graphics.drawable.Drawable;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.ToastUtil;

    class BusinessCircleRecommendFollowView$3$1$1 implements Runnable {
        final BusinessCircleRecommendFollowView$3$1 callback;
        final Boolean success;

        BusinessCircleRecommendFollowView$3$1$1(BusinessCircleRecommendFollowView$3$1 followCallback, Boolean bl) {
            this.callback = followCallback;
            this.success = bl;
        }

        @Override
        public void run() {
            ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).dismissProgressDialog();
            if (this.success) {
                ToastUtil.show("已加关注");
                // createItemView draws the follow button only for relation 1 and the followed
                // state for any other value. Setting 2 here means a later rebuild through setData
                // draws this customer as followed.
                this.callback.clickListener.customer.relation = 2;
                this.callback.clickListener.recommendView.collectCustomer(this.callback.clickListener.customer.client_customer_id);
                this.callback.clickListener.recommendView.followCount++;
                RxEvents.getInstance().post("add_recommend_user", this.callback.clickListener.recommendView.recommendSource);
                // This mirrors createItemView's followed branch: grey label, the followed icon
                // sized px_37 by px_30, the grey background, and no click listener, so this button
                // cannot send the follow again.
                this.callback.clickListener.followBtn.setText("已关注");
                this.callback.clickListener.followBtn.setTextColor(0xffcfcfcf);
                Drawable drawable = this.callback.clickListener.recommendView.getContext().getResources().getDrawable(R.drawable.icon_follow_has_focus);
                drawable.setBounds(0, 0, this.callback.clickListener.recommendView.getContext().getResources().getDimensionPixelSize(R.dimen.px_37),this.callback.clickListener.recommendView.getContext().getResources().getDimensionPixelSize(R.dimen.px_30));
                this.callback.clickListener.followBtn.setCompoundDrawables(drawable,null,null,null);
                this.callback.clickListener.followBtn.setOnClickListener(null);
                this.callback.clickListener.followBtn.setBackgroundDrawable(this.callback.clickListener.recommendView.getContext().getResources().getDrawable(R.drawable.bg_grey_stroke_with_solid_transparent_corners_px_4));
            } else {
                ToastUtil.show("关注失败");
            }
        }
    }
