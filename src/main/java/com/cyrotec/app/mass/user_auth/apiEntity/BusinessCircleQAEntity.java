/*
 * Holds one Q&A post: author, content, image URLs, tags, status and a link.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.List;

public class BusinessCircleQAEntity {

	public String target_url;
	public int check_time;
	public String nick_name;
	public int img_count;
	public int qa_status;
	public String avatar_url;
	public String content;
	public List<String> img;
	public List<String> qa_tag;
}
