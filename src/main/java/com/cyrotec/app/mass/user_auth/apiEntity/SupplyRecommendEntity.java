/*
 * A serializable supply recommendation whose identity is supply_id alone.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.io.Serializable;

/**
 * 说明:我的推荐(详情)供应
 */
public class SupplyRecommendEntity implements Serializable{

    public long supply_id;
    public int image_type;
    public String product_img;
    public String supply_name;
    public String price_desc;
    public String update_time;
    public String target_url;
    public String supply_activity;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SupplyRecommendEntity that = (SupplyRecommendEntity) o;

        // Only supply_id decides equality, so two recommendations with the same id but different
        // names, prices or images are equal and collapse to one in a set.
        if (supply_id != that.supply_id)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return (int) (supply_id ^ (supply_id >>> 32));
    }
}
