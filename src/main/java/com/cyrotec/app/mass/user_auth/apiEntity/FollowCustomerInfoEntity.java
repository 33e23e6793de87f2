/*
 * Holds a followed customer: relation, remark, id, name, avatar, and three lists of integer tag
 * ids.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.ArrayList;

public class FollowCustomerInfoEntity {

	/**
	 * relation starts at 1 unless a response sets another value.
	 */
	public int relation=1;
	public String remark;
	public long client_customer_id;
	public String client_name;
	public String client_avatar;//小头像

	public ArrayList<Integer> user_cert_tags;//职位标签
	public ArrayList<Integer> user_medal_tags;//等级标签
	public ArrayList<Integer> user_privilege_tags;//特权标签

}
