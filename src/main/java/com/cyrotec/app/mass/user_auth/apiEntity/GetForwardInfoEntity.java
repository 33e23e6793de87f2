/*
 * Bundles an original dynamic with the people who forwarded it and a related comment. forword_type
 * selects how these are shown.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.List;

public class GetForwardInfoEntity {

	public UserBusinessCircleEntity origin_info;
	public List<BCForwardEntity> forward_list; //转发的人列表
	public BusinessCircleCommentEntity comment_info;
	public int forword_type; //1转发 2转发动态，包括评论者评论，3 @我的, 0显示默认样式

}
