/*
 * Receives the result of the create-order request sent by the buy-hot click handler. A successful
 * response becomes a MerchantSku that is handed to the view's BuyHotListener. Both the completed
 * and the failed callback close the progress dialog and clear the view's orderInProgress flag, so
 * the button can start a new order.
 */
package com.cyrotec.app.mass.user_auth.view;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.plugin.common.entity.MerchantSku;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

class BusinessCircleListUserInfoView$3$1 extends APICallback {
    final BusinessCircleListUserInfoView$3 outerClick;

    BusinessCircleListUserInfoView$3$1(BusinessCircleListUserInfoView$3 outerClick) {
        this.outerClick = outerClick;
    }

    @Override
    public void completedResponse(IAPIRequest iapiRequest, IAPIResponse iapiResponse) {
        // The cast expects the API layer to deliver a MarketCreateOrderResponse for this request;
        // any other type throws ClassCastException before the flag is reset.
        MarketApi.MarketCreateOrderResponse response = (MarketApi.MarketCreateOrderResponse) iapiResponse;
        handleOrderResponse(iapiRequest, response);
    }

    public void handleOrderResponse(IAPIRequest iapiRequest, MarketApi.MarketCreateOrderResponse response) {
        DialogHelper.dismissProgressDialog();
        // A SKU is built only when the status is not an error and result is present; otherwise the
        // listener is not called and no toast is shown on this path.
        if (!response.isStatusError() && response.result != null) {
            MerchantSku merchantSku = new MerchantSku();
            // Pay type, description and the spu/sku ids come from the entity's buy_hot offer as
            // captured at click time; price, order id, merchant id and trans_category come from
            // the server result.
            merchantSku.price_type = outerClick.entity.buy_hot.pay_type;
            // The int cast narrows the server price, so any fractional part would be dropped
            // toward zero.
            merchantSku.price = (int) response.result.price;
            merchantSku.title = "一键上热门";
            merchantSku.desc = outerClick.entity.buy_hot.desc;
            merchantSku.spu_id = outerClick.entity.buy_hot.spu_id;
            merchantSku.sku_id = outerClick.entity.buy_hot.sku_id;
            merchantSku.order_id = response.result.order_id;
            merchantSku.merchant_id = response.result.merchant_id;
            merchantSku.trans_category = response.result.trans_category;
            // buyHotListener may never have been set, in which case the built SKU is discarded.
            if (outerClick.outerView.buyHotListener != null) {
                outerClick.outerView.buyHotListener.onOrderCreated(merchantSku);
            }
        }
        // Reset whether or not an order was created, which lets a later buy-hot tap pass the guard
        // again.
        outerClick.outerView.orderInProgress = false;
    }

    @Override
    public void failedResponse(int code, String msg, Header[] headerArray) {
        // super runs first; then the dialog is closed and a fixed "order service unavailable"
        // toast is shown.
        super.failedResponse(code, msg, headerArray);
        DialogHelper.dismissProgressDialog();
        ToastUtil.show("下单服务暂不可用，请稍后再试");
        outerClick.outerView.orderInProgress = false;
    }
}
