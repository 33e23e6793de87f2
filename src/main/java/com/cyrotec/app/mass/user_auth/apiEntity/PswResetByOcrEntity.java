/*
 * Carries a pay_no and the new password for a password reset after OCR.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class PswResetByOcrEntity {

	public String pay_no;
	public String password;
}
