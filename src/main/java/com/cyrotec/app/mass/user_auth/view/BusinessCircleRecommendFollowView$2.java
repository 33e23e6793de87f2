/*
 * Opens the same user card as the avatar listener, but from a tap on the row's nickname.
 * createItemView attaches it under the same non-zero customer id condition. The steps are the
 * same: instrumentation enter, fast-repeat check, logging, tracking, card request, and
 * instrumentation exit on both return paths.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

    class BusinessCircleRecommendFollowView$2 implements View.OnClickListener {
        final BusinessCircleRecommendFollowView recommendView;
        final FollowCustomerInfoEntity customer;
        final UserBusinessCircleEntity entity;

        BusinessCircleRecommendFollowView$2(BusinessCircleRecommendFollowView businessCircleRecommendFollowView, FollowCustomerInfoEntity followCustomerInfoEntity, UserBusinessCircleEntity userBusinessCircleEntity) {
            this.recommendView = businessCircleRecommendFollowView;
            this.customer = followCustomerInfoEntity;
            this.entity = userBusinessCircleEntity;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // A repeated tap within the helper's window returns here, before logging, tracking or
            // the card request. The exit hook is called first so the instrumentation pair stays
            // balanced.
            if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                NBSActionInstrumentation.onClickEventExit(); return;
            }
            LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleRecommendFollowView$2");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            
            // Uses the captured customer and entity from the moment the row was built, not any
            // later state of the view.
            PluginWorkHelper.showUserCard(this.customer.client_customer_id, BaseYMTApp.getApp().getCurrentPageName(), "", this.entity.getStag());
                    NBSActionInstrumentation.onClickEventExit();
        }
    }
