/*
 * Carries the extra details of a purchase request: an expected price range and whether the buyer
 * accepts contact.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

/**
 * Description 求购补充信息
 */

public class PurchaseInfoAddedReqEntity {

    /**
     * These two constants are the values allows_contacted takes; its default 0 matches neither
     * until one is assigned.
     */
    public static final int ALLOWS_CONTACTED_TRUE = 1;
    public static final int ALLOWS_CONTACTED_FALSE = 2;

    /**
     * Prices are strings and start empty, not null.
     */
    public String expected_price_max = "";
    public String expected_price_min = "";
    // 1为愿意接受垂询  2为不愿意接受
    public int allows_contacted;


}
