/*
 * Holds a user's card details (type, phone, name, avatar address, market, join time and address)
 * as package-private strings exposed only through getters, so other packages can read but not set
 * them.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class UserCardEntity {

    String user_type;
    String phone;
    String user_name;
    String user_avatar;
    String market;
    String join_time;
    String address;

    public String getUser_type() {
        return user_type;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getMarket() {
        return market;
    }

    public String getJoin_time() {
        return join_time;
    }

    public String getAddress() {
        return address;
    }
}
