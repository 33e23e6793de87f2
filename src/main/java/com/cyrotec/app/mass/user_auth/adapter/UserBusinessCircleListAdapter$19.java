/*
 * Click handler that starts buying "hot" promotion for a dynamic. It sends a spend_tcoin event.
 * Then, when the row has buy_hot data and a dynamic_id, it shows a progress dialog and posts a
 * MarketCreateOrderRequest built from the buy_hot fields plus the dynamic_id.
 * UserBusinessCircleListAdapter$19$1 receives the reply, closes the dialog and forwards the
 * created order to the adapter's buyHotListener.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class UserBusinessCircleListAdapter$19 implements View.OnClickListener {
    final UserBusinessCircleListAdapter adapter;

    final UserBusinessCircleEntity entity;

    UserBusinessCircleListAdapter$19(UserBusinessCircleListAdapter adapter, UserBusinessCircleEntity entity2) {
        this.adapter = adapter;
        this.entity = entity2;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A fast repeat tap returns here, so a double tap cannot send two create-order requests
        // from this listener.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/adapter/UserBusinessCircleListAdapter$19");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        // Sent before the buy_hot check, so the event is recorded even when no order request
        // follows.
        StatServiceUtil.trackEvent(new String[]{"spend_tcoin", "source", "my_focus_button", "function", "buy_hot_dynamic"});
        if (entity.buy_hot != null && entity.dynamic_id != null) {
            // The dialog is shown on the app's current activity. Only the callback's
            // completedResponse or failedResponse dismisses it.
            DialogHelper.showProgressDialog(BaseYMTApp.getApp().getCurrentActivity());
            MarketApi.MarketCreateOrderRequest request = new MarketApi.MarketCreateOrderRequest(entity.buy_hot.spu_id, entity.buy_hot.sku_id, entity.buy_hot.promotion_id,
                    entity.buy_hot.price, entity.buy_hot.pay_type, entity.dynamic_id);

            // The callback gets this listener as its parent so it can read the entity and the
            // adapter. The request is tagged with the stag the adapter builds for this entity.
            API.fetch(request,
                    new UserBusinessCircleListAdapter$19$1(this), adapter.buildStag(entity));
            // Both return paths call onClickEventExit exactly once, matching the single enter call
            // at the top.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
