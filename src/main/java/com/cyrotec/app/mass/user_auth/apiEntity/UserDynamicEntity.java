/*
 * Read-only pair of description and date strings, exposed through getters only.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class UserDynamicEntity {
    String desc;
    String date;

    public String getDesc() {
        return desc;
    }

    public String getDate() {
        return date;
    }
}
