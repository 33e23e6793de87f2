/*
 * Holds one to-do entry with progress, icon, title and action label and link.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class MyTradeLevelTodosEntity {

	public int progress;
	public String todo_icon;
	public String todo_title;
	public String action_text;
	public String action_url;
}
