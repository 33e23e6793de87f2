/*
 * Describes one purchase request: product, place, amount and price, timing, status, bids,
 * frequency, media and added requirements. Its equals and hashCode depend only on purchase_id,
 * purchase_product and published_time.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.plugin.common.entity.PropertyItemEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;

import java.util.ArrayList;
import java.util.List;

public class PurchaseInfoEntity {
    //由下面三个拼成：purchase_spec

    public String published_time = "";

    /**
     * String fields default to "" so absent values read as empty rather than null, unless
     * explicitly set to null.
     */
    public String purchase_product = "";

    public int location_id;

    private int[] provenance;

    public int amount_unit;

    public String amount = "";

    public int price_type;// "price_type":0, //00:'固定价格', 1:'面议',

    public long purchase_id;

    public int breed_id;//同购买服务的默认breed_id 品种ID 800(其他)

    public String popup_product_name = "";

    public int product_id;

    public String location_name = "";

    public List<PropertyItemEntity> properties;  //用来替换location_name,provenance,amount和popup_product_name

    public String purchase_spec = "";

    public String purchase_desc = "";

    public String remaining_time = "";

    public int purchase_status; //'-1':'过期',  0:'草稿',  1:'审核中',   2:'审核拒绝',  3:'可以购买',    6:'用户删除', 8:'购买成功''

    public long purchase_end_date; //purchase__end_time is for count down

    public int cnt_bid;

    public int purchase_bided = 0;//是否报价了  0是没有 1 是有

    public int freq;// "freq":0,  //采购频率 0:'单次采购', 1:'长期批量', 2:'长期稳定'
    public int cnt_push; //被推送次数

    public SpecialSaleEntity special_sale;

    public ArrayList<String> purchase_pics;

    public ArrayList<VideoPicPreviewEntity> purchase_video;


    public long purchase_start_date;//purchase_start_time,

    public long purchase_left_time; //倒计时剩余服务器时间：check_time - current_timestamp  time_left

    public PurchaseInfoAddedReqEntity added_req;//	添加需求

    @Override
    public boolean equals(Object o) {
        // Two entries with the same id, product name and published time are equal even if status,
        // bid count or timing differ, so a refreshed copy matches the older one.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PurchaseInfoEntity that = (PurchaseInfoEntity) o;

        if (purchase_id != that.purchase_id) return false;
        if (purchase_product != null ? !purchase_product.equals(that.purchase_product) : that.purchase_product != null)
            return false;
        return published_time != null ? published_time.equals(that.published_time) : that.published_time == null;

    }

    @Override
    public int hashCode() {
        // The id's high and low 32 bits are XORed, then the product and published-time hashes are
        // folded in with 31, the same fields equals checks.
        int result = (int) (purchase_id ^ (purchase_id >>> 32));
        result = 31 * result + (purchase_product != null ? purchase_product.hashCode() : 0);
        result = 31 * result + (published_time != null ? published_time.hashCode() : 0);
        return result;
    }
}
