/*
 * Holds comment, dynamic and praise counts for a user's dynamics.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class DynamicStatisticEntity{

		public int comment_count;
		public int dynamic_count;
		public int praise_count;


}
