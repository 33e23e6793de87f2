/*
 * Click listener for a list row's praise button. It drops fast repeat taps and items already
 * praised, then records analytics. Users with customer id 0 and no stored phone number are sent to
 * SMS verification. Everyone else gets a progress dialog and an add-praise request, whose reply is
 * handled by BusinessCircleItemViewListAdapter$1$1, which reads this listener's fields.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleBigPicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleNormalView;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class BusinessCircleItemViewListAdapter$1 implements android.view.View.OnClickListener {

    /**
     * These are captured when getView binds the row and read again later by the reply callback
     * when the request completes.
     */
    final BusinessCircleItemViewListAdapter adapter;
    final UserBusinessCircleEntity entity;
    final BusinessCircleBigPicView bigPicView;
    final BusinessCircleNormalView normalView;
    final Drawable praisedDraw;
    final TextView praiseView;

    BusinessCircleItemViewListAdapter$1(BusinessCircleItemViewListAdapter adapter, UserBusinessCircleEntity entity, TextView praiseView, Drawable praisedDraw, BusinessCircleNormalView normalView, BusinessCircleBigPicView bigPicView)
    {
        this.adapter = adapter;
        this.entity = entity;
        this.praiseView = praiseView;
        this.praisedDraw = praisedDraw;
        this.normalView = normalView;
        this.bigPicView = bigPicView;
    }

    @Override
    public void onClick(final View cb)
    {
        // Every return path below calls onClickEventExit to pair with this enter call, so any new
        // early return must do the same.
        NBSActionInstrumentation.onClickEventEnter(cb, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), cb))
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A nonzero is_praise means the item is already praised; no request here ever removes a
        // praise.
        if (entity.is_praise != 0)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(cb, "com/cyrotec/app/mass/user_auth/adapter/BusinessCircleItemViewListAdapter$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(cb);
        StatServiceUtil.trackEvent("praise_click", "function", adapter.circleType);
        // Verification is required only when both checks fail: a nonzero customer id or a stored
        // phone number on its own lets the praise go through.
        if (UserInfoManager.getInstance().getCustomerId() == 0L && !PhoneNumberManager.getInstance().hasPhoneNumber())
        {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", adapter.activity, false);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ((UserAuthActivity)adapter.activity).showProgressDialog();
        // Long.parseLong throws NumberFormatException when customer_id or dynamic_id is null or
        // not a plain number, and that happens after the progress dialog is already shown.
        API.fetch(new UserInfoApi.BusinessCircleAddPraiseRequest(Long.parseLong(entity.customer_id), Long.parseLong(entity.dynamic_id)), new BusinessCircleItemViewListAdapter$1$1(this), cb);
        NBSActionInstrumentation.onClickEventExit();
    }
}
