package com.cyrotec.app.mass.user_auth.apiEntity;

/**
 * Unset auth_status reads as 0, the same as registering.
 */
public class PublicNumEntity extends TestableEntity {
	public String public_num_name;
	public String target_url; //点击去注册或者点击已注册的跳转地址
	public int auth_status;//注册状态：0:注册中   1:注册成功   2:已注册　3:注册失败
}
