/*
 * Holds a notice text and its icon for display after a comment is added.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class AddCommentEntity {

	public String show_notice;
	public String show_notice_icon;

}
