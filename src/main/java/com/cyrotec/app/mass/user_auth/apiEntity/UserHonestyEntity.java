/*
 * Holds a target URL, a text label and one integer value.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class UserHonestyEntity extends TestableEntity{

    public String target_url;
    public String text;
    public int data;

}
