/*
 * Holds one trade-level item as a name, value, link and a bak string.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class MyTradeLevelItemEntity {

	public String name;
	public String value;
	public String target_url;
	public String bak;
}
