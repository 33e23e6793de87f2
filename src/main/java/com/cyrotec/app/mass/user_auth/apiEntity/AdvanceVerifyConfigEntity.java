/*
 * Holds a single flag that turns OCR verification on or off.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class AdvanceVerifyConfigEntity {
	/**
	 * is_ocr_enabled : true / false
	 */
	public boolean is_ocr_enabled;
}
