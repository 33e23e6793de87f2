/*
 * Handles the create-order request that buyCall sends, always clearing the in-flight flag and the
 * dialog. It opens the order payment page when the response carries an order id, merchant id and
 * transaction category and quickBuyEntity has a description.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

class TreasureViewPagerFragment$9 extends APICallback {
    final TreasureViewPagerFragment outerFragment;

    TreasureViewPagerFragment$9(TreasureViewPagerFragment fragment) {
        this.outerFragment = fragment;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse rsp) {
        this.onOrderResponse(request, (MarketApi.MarketCreateOrderResponse)rsp);
    }

    public void onOrderResponse(IAPIRequest request, MarketApi.MarketCreateOrderResponse response) {
        DialogHelper.dismissProgressDialog();
        // isOrdering is cleared before the checks, so an incomplete response does not block later
        // buyCall attempts.
        this.outerFragment.isOrdering = false;
        if (response != null && !response.isStatusError() && response.result != null && response.result.merchant_id != null && response.result.trans_category != null && this.outerFragment.quickBuyEntity != null && this.outerFragment.quickBuyEntity.desc != null && response.result.order_id != null) {
            // Order id, price, category and merchant come from the response, while the description
            // and pay type come from the fragment's quickBuyEntity.
            PluginWorkHelper.goOrderPay(response.result.order_id, response.result.price, this.outerFragment.quickBuyEntity.desc, "抢先联系持宝人", response.result.trans_category, response.result.merchant_id, "", this.outerFragment.quickBuyEntity.pay_type, "service_store");
        }

    }

    public void failedResponse(int statusCode, String msg, Header[] headers) {
        // The superclass handling runs first; then this class resets the order flag, closes the
        // dialog and shows a toast.
        super.failedResponse(statusCode, msg, headers);
        this.outerFragment.isOrdering = false;
        DialogHelper.dismissProgressDialog();
        ToastUtil.show("下单服务暂不可用，请稍后再试");
    }
}
