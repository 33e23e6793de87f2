/*
 * Holds one comment message for a dynamic. Its string fields start as empty strings, not null, and
 * dynamic_id and msg_id start at zero.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

/**
 * 评论消息实体类
 */

public class BusinessCircleCommentMsgEntity extends TestableEntity {
	public long msg_id;
	public String sender_avatar = "";
	public String sender_name = "";
	public String msg_content = "";
	public String msg_time = "";
	public String dynamic_pic = "";
	public String dynamic_content = "";
	public String source_url = "";
	public String target_url = "";
	public long dynamic_id;
}
