/*
 * Holds an action, an identity, an int tested flag and tip text.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class UserHonestyRecordEntity extends TestableEntity {

    public String action;
    public String identity;
    public int is_tested;
    public String tip;

}
