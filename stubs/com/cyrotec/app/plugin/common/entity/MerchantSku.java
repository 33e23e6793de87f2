// Stand-in for the loading app's entity MerchantSku: an order to pay, as the plug-in fills it.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class MerchantSku implements Serializable {
    public String title;
    public String desc;
    public String spu_id;
    public String sku_id;
    public int price;
    public int price_type;
    public String order_id;
    public String merchant_id;
    public String trans_category;
}
