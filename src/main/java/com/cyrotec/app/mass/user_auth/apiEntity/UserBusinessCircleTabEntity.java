/*
 * A named tab with a url, listed in a feed entry's table_list.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class UserBusinessCircleTabEntity {
    public String name;
    public String url;
}
