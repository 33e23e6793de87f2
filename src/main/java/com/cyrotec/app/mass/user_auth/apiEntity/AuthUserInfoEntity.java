/*
 * Holds the real name, user name and mobile number of an authenticated user.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class AuthUserInfoEntity {

	public String real_name;
	public String user_name;
	public String mobile;
}
