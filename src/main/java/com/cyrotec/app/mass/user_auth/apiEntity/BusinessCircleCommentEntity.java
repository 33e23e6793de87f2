/*
 * Holds one comment on a business-circle object: author, target user, content, times, praise count
 * and display extras. Each fills from an API response, and color starts as "#ffffff" unless
 * overwritten.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.Map;

public class BusinessCircleCommentEntity {

	public String avatar_url;
	/**
	 * Existing Chinese comments name the channel, commenter, content, comment, target user and
	 * commented object.
	 */
	public long channel_id;  //频道ID
	public long created_time;
	public long from_customer_id;   //评论者ID
	public String from_customer_name; //评论者
	public long updated_time;
	public String content; //评论的内容
	public long id; //评论ID
	public long to_customer_id;//被评论者ID
	public String to_customer_name; //被评论者
	public long object_id;  //评论的对象ID
	public long praise_count;

	public String color = "#ffffff";
	public int lz;
	public String uuid;
	public long pid;
	public String stag_url_usercard;
	public String title;
	public Map<String, String> stag;
	public String msg_time;
	public String comment_id;
	public int is_virtual;
	public int can_call;

}
