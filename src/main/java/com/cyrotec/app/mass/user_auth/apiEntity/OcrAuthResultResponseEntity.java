package com.cyrotec.app.mass.user_auth.apiEntity;

/**
 * 查询认证结果，返回实体
 */
public class OcrAuthResultResponseEntity {

	/**
	 * An unset result reads as 0, the same as in progress, so it looks like a pending check.
	 */
	public int result;  //结果 0 认证中； 1成功； 2失败；

}
