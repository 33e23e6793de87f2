/*
 * Handles the reply to the quick-buy order that createBuyOrder places. Both paths close the
 * DialogHelper progress dialog and clear isPaying so another order can be placed. Success hands
 * the new order to PluginWorkHelper.goOrderPay, and failure shows a toast.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

class VideoChannelPlayFragment$13 extends APICallback {
    final VideoChannelPlayFragment fragment;

    VideoChannelPlayFragment$13(VideoChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(31812);
        handleOrderResponse(request, (MarketApi.MarketCreateOrderResponse) response);
        AppMethodBeat.o(31812);
    }

    public void handleOrderResponse(IAPIRequest request, MarketApi.MarketCreateOrderResponse response) {
        AppMethodBeat.i(31811);
        // The dialog closes and the guard clears before the status check, so both happen for error
        // replies too.
        DialogHelper.dismissProgressDialog();
        this.fragment.isPaying = false;
        // Payment starts only when the status is not an error and result is present; otherwise
        // nothing more happens.
        if (!response.isStatusError() && response.result != null) {
            // Each nullable string becomes "", so goOrderPay never gets null text; a null quickBuy
            // gives an empty description and pay_type 0.
            PluginWorkHelper.goOrderPay(response.result.order_id == null ? "" : response.result.order_id, response.result.price, this.fragment.quickBuy == null ? "" : this.fragment.quickBuy.desc == null ? "" : this.fragment.quickBuy.desc, "抢先联系持宝人", response.result.trans_category == null ? "" : response.result.trans_category, response.result.merchant_id == null ? "" : response.result.merchant_id, "", this.fragment.quickBuy == null ? 0 : this.fragment.quickBuy.pay_type, "service_store");
        }
        AppMethodBeat.o(31811);
    }

    @Override
    public void failedResponse(int statusCode, String errorMsg, Header[] headers) {
        AppMethodBeat.i(12567);
        // super.failedResponse runs first, then the same cleanup as the success path, then a fixed
        // toast message.
        super.failedResponse(statusCode, errorMsg, headers);
        this.fragment.isPaying = false;
        DialogHelper.dismissProgressDialog();
        ToastUtil.show("下单服务暂不可用，请稍后再试");
        AppMethodBeat.o(12567);
    }
}
