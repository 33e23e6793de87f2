/*
 * Holds one tag's display text and icon string, both null until assigned.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class UserYmtTagEntity extends TestableEntity {
    public String text;
    public String icon;

}
