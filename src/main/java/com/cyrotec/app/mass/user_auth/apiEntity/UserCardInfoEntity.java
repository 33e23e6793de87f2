package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.List;

/**
 * The user shown on a card: name, avatar, where they trade and what, their role, and for a business
 * card its star rating and background; vip holds privilege tag ids.
 */
public class UserCardInfoEntity extends TestableEntity {
    private String name;
    private String user_avatar;
    private String address;
    private String business;
    private String user_type;
    private String ymt_star_name;
    private int ymt_star_level;
    private String card_bg;
    private List<Integer> vip;

    public String getName() {
        return name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getAddress() {
        return address;
    }

    public String getBusiness() {
        return business;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getYmt_star_name() {
        return ymt_star_name;
    }

    public int getYmt_star_level() {
        return ymt_star_level;
    }

    public String getCard_bg() {
        return card_bg;
    }

    public List<Integer> getVip() {
        return vip;
    }
}
