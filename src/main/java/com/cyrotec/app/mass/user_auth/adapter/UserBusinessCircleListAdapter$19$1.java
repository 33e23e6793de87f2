/*
 * Callback for the create-order request sent by UserBusinessCircleListAdapter$19. On a usable
 * response it builds a MerchantSku from the order result and the row's buy_hot data, and hands it
 * to the adapter's buyHotListener. On failure it shows a fixed toast. Both paths close the
 * progress dialog that $19 opened before the request.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.plugin.common.entity.MerchantSku;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

class UserBusinessCircleListAdapter$19$1 extends APICallback<MarketApi.MarketCreateOrderResponse> {
    /**
     * The click listener that sent the request. Its entity and adapter supply the buy_hot data and
     * the listener that receives the order.
     */
    final UserBusinessCircleListAdapter$19 parent;

    UserBusinessCircleListAdapter$19$1(UserBusinessCircleListAdapter$19 clickListener) {
        this.parent = clickListener;
    }

    @Override
    public void completedResponse(IAPIRequest iapiRequest, MarketApi.MarketCreateOrderResponse response) {
        handleCreateOrderResponse(iapiRequest, response);
    }

    public void handleCreateOrderResponse(IAPIRequest iapiRequest, MarketApi.MarketCreateOrderResponse response) {
        // Dismissed first, so the dialog closes even when the response carries an error status or
        // no result.
        DialogHelper.dismissProgressDialog();

        // An error status or a null result skips building the order, so nothing reaches
        // buyHotListener.
        if (!response.isStatusError() && response.result != null) {
            MerchantSku sku = new MerchantSku();
            // Each buy_hot field is copied only when buy_hot is non-null. Otherwise price_type,
            // desc, spu_id and sku_id keep MerchantSku's default values.
            if(parent.entity.buy_hot != null)
                sku.price_type = parent.entity.buy_hot.pay_type;
            // The cast narrows the server price to int. For a floating value such as 12.8, the
            // fraction is dropped and 12 is stored.
            sku.price = (int) response.result.price;
            sku.title = "一键上热门";
            if(parent.entity.buy_hot != null)
                sku.desc = parent.entity.buy_hot.desc;
            if(parent.entity.buy_hot != null)
                sku.spu_id = parent.entity.buy_hot.spu_id;
            if(parent.entity.buy_hot != null)
                sku.sku_id = parent.entity.buy_hot.sku_id;
            sku.order_id = response.result.order_id;
            sku.merchant_id = response.result.merchant_id;
            sku.trans_category = response.result.trans_category;
            // buyHotListener may be unset. In that case the order is created on the server but
            // nothing in the app receives the sku.
            if(parent.adapter.buyHotListener != null)
                parent.adapter.buyHotListener.onOrderCreated(sku);
        }
    }

    @Override
    public void failedResponse(int i, String str, Header[] headerArr) {
        // The superclass handling runs first. Then the dialog is closed and a fixed message is
        // shown.
        super.failedResponse(i, str, headerArr);
        DialogHelper.dismissProgressDialog();
        ToastUtil.show("下单服务暂不可用，请稍后再试");
    }
}
