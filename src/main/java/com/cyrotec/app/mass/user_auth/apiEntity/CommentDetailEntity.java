/*
 * Holds one feedback or comment record with its type, status, content, creation time and reply
 * text.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class CommentDetailEntity {

	public int reply_status;
	public String title;
	public int show_star5;
	public long id;
	public String type;
	public long related_id;
	public String type_name;
	public int status;
	public String content;
	public String created_time;
	public String reply;
}
