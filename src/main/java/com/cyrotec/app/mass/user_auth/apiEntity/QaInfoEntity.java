/*
 * Holds a description and the link it opens.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class QaInfoEntity{


	public String desc;
	public String target_url;



}
