package com.cyrotec.app.mass.user_auth.apiEntity;

/**
 * ocr认证，获取参数请求实体
 */
public class OcrAuthParamRequestEntity {

	/*
		可点击类型
		0：全部可点
		1：仅正式认证可点
		2：仅成交过可点
	*/
	public int scenario;
}
