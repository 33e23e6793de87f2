/*
 * Holds a topic's title, notice, picture and content text.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class DynamicTopicEntity{


	public String topic_title;
	public String topic_notice;
	public String topic_pic;
	public String topic_content;




}
