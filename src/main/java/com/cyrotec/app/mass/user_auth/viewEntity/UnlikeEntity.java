/*
 * Plain holder of a name with integer id and select fields, with no behavior.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

public class UnlikeEntity {
    public String name;
    public int select;
    public int id;
}
