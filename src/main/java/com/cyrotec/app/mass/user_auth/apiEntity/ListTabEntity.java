/*
 * Holds one list tab's type key, title and an is_active int flag.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class ListTabEntity {

	public String type;
	public String title;
	public int is_active;
}
