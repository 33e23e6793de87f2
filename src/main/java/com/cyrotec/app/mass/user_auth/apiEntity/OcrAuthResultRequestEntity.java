/*
 * Carries the pay_no used to look up an OCR authentication result.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

/**
 * 查询认证结果，请求实体
 */
public class OcrAuthResultRequestEntity {
	public String pay_no;
}
