/*
 * Holds two purchase counts and a description in package-private fields that other packages can
 * only read through getters.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class BuyDesc {
    int buy_num;
    int ymt_num;
    String buy_desc;

    public String getBuy_desc() {
        return buy_desc;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public int getYmt_num() {
        return ymt_num;
    }
}
