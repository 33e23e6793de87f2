/*
 * Holds a description, a list of avatar URLs and a link.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.List;

public class FollowInfoEntity {

	public String desc;
	public List<String> avatar_list ;
	public String target_url;
}
