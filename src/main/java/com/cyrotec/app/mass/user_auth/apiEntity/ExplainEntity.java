/*
 * Holds an explanation title and the text shown in its popup.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class ExplainEntity {

	public String explain_title;
	public String explain_popup;
}
