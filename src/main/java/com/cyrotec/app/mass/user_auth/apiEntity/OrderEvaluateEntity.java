/*
 * Holds one order evaluation: two customer ids, the related id, score, type and content.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class OrderEvaluateEntity {
	public long customer_id_0;
	public long customer_id_1;
	public long related_id;
	public int score;
	public String type;
	public String content;
	public int id;
}
