// Stand-in for the loading app's market API: the order that a paid "contact the owner" button
// creates; the answer (from the server stand-in) names the order to pay.
package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;

public class MarketApi {
    @Post("market/order/create.json")
    public static class MarketCreateOrderRequest extends YmtRequest<MarketCreateOrderResponse> {
        public String spu_id;
        public String sku_id;
        public String promotion_id;
        public String price;
        public int pay_type;
        public String dynamic_id;

        public MarketCreateOrderRequest(String spu_id, String sku_id, String promotion_id, String price, int pay_type, String dynamic_id) {
            this.spu_id = spu_id;
            this.sku_id = sku_id;
            this.promotion_id = promotion_id;
            this.price = price;
            this.pay_type = pay_type;
            this.dynamic_id = dynamic_id;
        }
    }

    public static class MarketCreateOrderResponse extends YmtResponse {
        public Order result;
    }

    public static class Order {
        public String order_id;
        public double price;
        public String trans_category;
        public String merchant_id;
    }
}
