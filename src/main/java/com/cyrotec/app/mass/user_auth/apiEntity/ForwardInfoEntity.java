/*
 * Holds a forwarded dynamic's content, image, link and reply count; it is Serializable so it can
 * be passed whole.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.io.Serializable;

/**
 * 转发动态entity
 */
public class ForwardInfoEntity implements Serializable {

	public String content;
	public String imag;
	public String target_url;
	public int reply_count;


}
