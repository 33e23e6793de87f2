/*
 * Describes a seller shown with a comment or bid: ids, name, type, location, avatar, score, star
 * level, comment count and tag id lists. recent_contact stores two parts separated by ';', which
 * the two getters split apart. equals and hashCode compare identity and display fields only.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import android.text.TextUtils;

import java.util.ArrayList;

public class SellerInfoEntity {
    public long seller_id;//int类型
    public String seller_name = "";
    public String seller_type = "";   //'gold',     //'silver', // 'cgl', // 'bronze',

    public int seller_identity_id;

    public long seller_customer_id;

    public String distance = "";

    public String seller_location = "";
    public String seller_avatar = "";
    public String join_year = "";
    public String show_score5;
    public int show_star5;
    public int cnt_commented;  //评论数
    private String recent_contact = "";

    public ArrayList<Integer> seller_cert_tags;//认证标签
    public ArrayList<Integer> seller_privilege_tags;//服务奖章
    public ArrayList<Integer> seller_medal_tags;//演示交易奖章

    /**
     * Returns the part before ';'. Example: "p;3" gives "p"; null, "", "p" and "p;3;x" give null,
     * as does "p;" because split drops trailing empty strings.
     */
    public String getRecentContactPeriod() {
        if (TextUtils.isEmpty(recent_contact)) {
            return null;
        }
        String[] strings = recent_contact.split(";");
        if (strings.length != 2) {
            return null;
        }
        return strings[0];
    }

    /**
     * Same parsing, returning the part after ';': "p;3" gives "3".
     */
    public String getRecentContactNum() {
        if (TextUtils.isEmpty(recent_contact)) {
            return null;
        }
        String[] strings = recent_contact.split(";");
        if (strings.length != 2) {
            return null;
        }
        return strings[1];
    }

    @Override
    public boolean equals(Object o) {
        // equals checks seller_id, seller_customer_id, name, type, distance, location and avatar;
        // score, star, comment count, tags and recent_contact are ignored.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SellerInfoEntity that = (SellerInfoEntity) o;

        if (seller_id != that.seller_id) return false;
        if (seller_customer_id != that.seller_customer_id) return false;
        if (seller_name != null ? !seller_name.equals(that.seller_name) : that.seller_name != null)
            return false;
        if (seller_type != null ? !seller_type.equals(that.seller_type) : that.seller_type != null)
            return false;
        if (distance != null ? !distance.equals(that.distance) : that.distance != null)
            return false;
        if (seller_location != null ? !seller_location.equals(that.seller_location) : that.seller_location != null)
            return false;
        return seller_avatar != null ? seller_avatar.equals(that.seller_avatar) : that.seller_avatar == null;

    }

    @Override
    public int hashCode() {
        // hashCode omits seller_customer_id but uses only fields that equals also checks, so equal
        // sellers still hash alike.
        int result = (int) (seller_id ^ (seller_id >>> 32));
        result = 31 * result + (seller_name != null ? seller_name.hashCode() : 0);
        result = 31 * result + (seller_type != null ? seller_type.hashCode() : 0);
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + (seller_location != null ? seller_location.hashCode() : 0);
        result = 31 * result + (seller_avatar != null ? seller_avatar.hashCode() : 0);
        return result;
    }
}
