/*
 * Holds a business type's numeric id and display name.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class BusinessTypeConfigEntity {

	public int id;
	public String name;
}
