/*
 * Handles a tap on the follow button of a row whose customer is not yet followed. After the
 * instrumentation, fast-repeat, logging and tracking steps, it records a follow statistic. It then
 * stops early if the user has no phone number, sending them to SMS verification, or if the target
 * is the user themself, showing a toast. Otherwise it shows a progress dialog and starts the
 * follow request with a callback bound to this listener. That callback later reaches back through
 * this listener's customer, followBtn and recommendView fields to update the row.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

    class BusinessCircleRecommendFollowView$3 implements View.OnClickListener {
        final BusinessCircleRecommendFollowView recommendView;
        final FollowCustomerInfoEntity customer;
        /**
         * The button this listener is attached to. It is kept so the success runnable can restyle
         * it and remove its listener.
         */
        final TextView followBtn;
        final UserBusinessCircleEntity entity;

        BusinessCircleRecommendFollowView$3(BusinessCircleRecommendFollowView businessCircleRecommendFollowView, FollowCustomerInfoEntity followCustomerInfoEntity, TextView textView, UserBusinessCircleEntity userBusinessCircleEntity) {
            this.recommendView = businessCircleRecommendFollowView;
            this.customer = followCustomerInfoEntity;
            this.followBtn = textView;
            this.entity = userBusinessCircleEntity;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                NBSActionInstrumentation.onClickEventExit(); return;
            }
            LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleRecommendFollowView$3");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            
            
            // The statistic is recorded before the phone and self checks, so taps that are then
            // rejected are still counted.
            StatServiceUtil.trackEvent("recommend_follow_module", "function", "add_recommend_follow");
            if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
                PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", this.recommendView.getContext(), false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // A target whose id equals the logged-in customer's id is rejected before any dialog
            // opens or any request starts.
            if (UserInfoManager.getInstance().getCustomerId() == this.customer.client_customer_id) {
                ToastUtil.show("不能关注自己！");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).showProgressDialog();
            // The runnable that this callback posts dismisses the dialog opened above, for success
            // and for failure alike.
            BusinessCircleRecommendFollowView$3$1 callback = new BusinessCircleRecommendFollowView$3$1(this);
            // The subscription is stored on the view so handleResult can release it. The field is
            // shared by all rows, so it holds only the most recent follow request's subscription.
            this.recommendView.subscription = PluginWorkHelper.addInPhoneBook(this.customer.client_customer_id, "", "", callback, "", this.entity.getStag());
                    NBSActionInstrumentation.onClickEventExit();
        }
    }
