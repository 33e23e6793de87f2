/*
 * Holds a publish action's URL, icon and tip; auth_url starts empty and is_show starts true.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class PublishActionEntity {

	public String action_url;
	public String icon;
	public String tip;
	public String auth_url = "";
	public boolean is_show = true;
}
