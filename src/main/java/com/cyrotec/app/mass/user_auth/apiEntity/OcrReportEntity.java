/*
 * Carries a pay_no together with the OCR identify result string to report.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class OcrReportEntity {

	public String pay_no;
	public String identify_result;
}
