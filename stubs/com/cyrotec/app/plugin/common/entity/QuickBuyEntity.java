// Stand-in for the loading app's entity QuickBuyEntity: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class QuickBuyEntity implements Serializable {
    public String spu_id;
    public String sku_id;
    public String promotion_id;
    public String price;
    public int pay_type;
    public String desc;
    public String btn_text;
    public String bg_pic;
    public int action_type;
    public String icon;
    public String action_url;
}
