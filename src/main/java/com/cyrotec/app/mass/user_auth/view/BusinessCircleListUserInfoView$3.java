/*
 * Click handler for the buy-hot button that setData shows only for the my-focus source. It blocks
 * repeat taps, marks the view as ordering, records a spend stat event and shows a progress dialog.
 * It then sends a create-order request for the entity's buy_hot offer. The paired callback class
 * handles the response and clears the ordering flag.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCircleListUserInfoView$3 implements View.OnClickListener {
    final BusinessCircleListUserInfoView outerView;
    final UserBusinessCircleEntity entity;

    BusinessCircleListUserInfoView$3(BusinessCircleListUserInfoView outerView, UserBusinessCircleEntity entity) {
        this.outerView = outerView;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListUserInfoView$3");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // Two guards apply: a 1000 ms quick-double-click check, and the view-wide orderInProgress
        // flag, which stays true until the callback runs. Together they ignore taps while a
        // request is pending.
        if (OnSingleClickListenerUtil.isQuickDoubleClick(1000) || outerView.orderInProgress) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The flag is set before the request is sent, so a tap that arrives before the response is
        // rejected even on another buy-hot handler bound to the same view.
        outerView.orderInProgress = true;
        StatServiceUtil.trackEvent(new String[]{"spend_tcoin", "source", "my_focus_button", "function", "buy_hot_dynamic"});
        DialogHelper.showProgressDialog(BaseYMTApp.getApp().getCurrentActivity());
        // The request carries the spu id, sku id, promotion id, price and pay type from buy_hot,
        // plus the dynamic_id; the callback keeps this handler so it can reach the entity and the
        // view.
        API.fetch(new MarketApi.MarketCreateOrderRequest(entity.buy_hot.spu_id, entity.buy_hot.sku_id, entity.buy_hot.promotion_id, entity.buy_hot.price, entity.buy_hot.pay_type, entity.dynamic_id), new BusinessCircleListUserInfoView$3$1(this), view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
