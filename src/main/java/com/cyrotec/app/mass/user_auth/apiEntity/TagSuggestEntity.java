/*
 * Holds one group of suggested tags: its type code, display name and tag strings.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.List;

public class TagSuggestEntity {

	public String type;//0:用户标签,1:个性标签

	public String type_name; //显示类型的名称,"用户标签","个性标签"等

	public List<String> tag_list; //标签列表

}
