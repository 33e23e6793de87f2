/*
 * Holds one quote sheet answering a purchase request: id, status, price and unit, description,
 * properties, pictures, videos and contact and read markers. equals and hashCode compare the same
 * subset of fields, so the entity can be matched in lists and hash-based collections.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.plugin.common.entity.PropertyItemEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;

import java.util.ArrayList;

/**
 * 说明: 需求报价单model
 */
public class BidInfoEntity{
    /**
     * bid_id : 3
     * bid_desc :
     * bid_price : 2
     * bid_status : 7
     * bid_price_unit : 0
     * has_pic : 2
     * supply_properties : []
     * contacted : 1
     * read : 1
     */
    public long bid_id;//long类型
    public int bid_status;
    public ArrayList<PropertyItemEntity> supply_properties;
    public ArrayList<String> bid_pics;
    public ArrayList<VideoPicPreviewEntity> bid_video;
    public int has_pic;
    /**
     * Defaults to "" so an unset price stays non-null; an explicit null is still handled by equals
     * and hashCode.
     */
    public String bid_price = "";

    public int bid_price_type; //供应价格类型 0 固定价格 1 面议
    public String bid_desc = "";

    public int bid_price_unit;

    public int contacted;
    public int read;
    /**
     * The int is read as a bit set: 0 means no match, -1 has all 32 bits set and means full match,
     * and e.g. 5 (binary 101) flags two matched items.
     */
    public int match_expected;//匹配期望值：0，不匹配；-1，全面匹配；其他，按项匹配。二进制表示最多支持32个项。等于0时，表也可不传。

    @Override
    public boolean equals(Object o) {
        // Equality ignores supply_properties, bid_price_type and match_expected, so bids that
        // differ only there compare equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BidInfoEntity that = (BidInfoEntity) o;

        if (bid_id != that.bid_id) return false;
        if (bid_status != that.bid_status) return false;
        if (bid_price_unit != that.bid_price_unit) return false;
        if (has_pic != that.has_pic) return false;
        if (contacted != that.contacted) return false;
        if (read != that.read) return false;
        if (bid_price != null ? !bid_price.equals(that.bid_price) : that.bid_price != null)
            return false;
        if (bid_desc != null ? !bid_desc.equals(that.bid_desc) : that.bid_desc != null)
            return false;
        if (bid_pics != null ? !bid_pics.equals(that.bid_pics) : that.bid_pics != null)
            return false;
        return bid_video != null ? bid_video.equals(that.bid_video) : that.bid_video == null;

    }

    @Override
    public int hashCode() {
        // XORing the upper and lower halves folds the 64-bit id into an int; the rest folds in
        // exactly the fields equals checks, keeping equal objects at equal hashes.
        int result = (int) (bid_id ^ (bid_id >>> 32));
        result = 31 * result + bid_status;
        result = 31 * result + (bid_price != null ? bid_price.hashCode() : 0);
        result = 31 * result + bid_price_unit;
        result = 31 * result + has_pic;
        result = 31 * result + contacted;
        result = 31 * result + read;
        result = 31 * result + (bid_desc != null ? bid_desc.hashCode() : 0);
        result = 31 * result + (bid_pics != null ? bid_pics.hashCode() : 0);
        result = 31 * result + (bid_video != null ? bid_video.hashCode() : 0);
        return result;
    }
}
