package com.cyrotec.app.mass.user_auth.apiEntity;

import java.io.Serializable;

/**
 * 公众号认证信息
 */
public class PublicNumVerifyInfoEntity implements Serializable {
	//0:待审核 1:审核通过 2:审核未通过
    public int status;//认证状态
    /**
     * Read together with status 2 (not approved); otherwise it may be null.
     */
    public String reason;//认证未通过的原因
    public String verify_content;//认证信息
}
