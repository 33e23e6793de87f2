/*
 * Handles the reply to an add-praise request sent by the praise button's click listener. It closes
 * the progress dialog and marks the item as praised. When the reply carries no status error, it
 * shows a "+1" toast and bumps the count on the view that shows the item.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.text.TextUtils;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.util.ToastUtil;

class BusinessCircleItemViewListAdapter$1$1 extends APICallback {

    /**
     * The listener that sent the request; its fields supply the activity, the entity, the praised
     * icon and the item views to update.
     */
    final BusinessCircleItemViewListAdapter$1 clickListener;

    BusinessCircleItemViewListAdapter$1$1(BusinessCircleItemViewListAdapter$1 clickListener)
    {
        super();
        this.clickListener = clickListener;
    }

    public void completedResponse( IAPIRequest request,  IAPIResponse response)
    {
        // The cast is unconditional, so any non-null reply of another type throws
        // ClassCastException here.
        handlePraiseResponse(request, (UserInfoApi.BusinessCircleAddPraiseResponse)response);
    }

    public void handlePraiseResponse( IAPIRequest request,  UserInfoApi.BusinessCircleAddPraiseResponse response)
    {
        ((UserAuthActivity)clickListener.adapter.activity).dismissProgressDialog();
        if ((request instanceof UserInfoApi.BusinessCircleAddPraiseRequest) && response != null)
        {
            // This runs before the status check, so even a reply with a status error leaves the
            // item shown as praised, and the listener's is_praise check then ignores later taps.
            clickListener.praiseView.setCompoundDrawablesWithIntrinsicBounds(clickListener.praisedDraw, null, null, null);
            clickListener.entity.is_praise = 1;
            if (!response.isStatusError())
            {
                ToastUtil.show("+1\u8D5E");
                // Only normal, card and big_pic styles get a count update here; other styles get
                // just the toast.
                if (!TextUtils.isEmpty(clickListener.entity.style) && (clickListener.entity.style.equals("normal") || clickListener.entity.style.equals("card")))
                {
                    clickListener.normalView.addPraise();
                } else
                if (!TextUtils.isEmpty(clickListener.entity.style) && clickListener.entity.style.equals("big_pic"))
                {
                    clickListener.bigPicView.addPraise();
                    return;
                }
            }
        }
    }
}
