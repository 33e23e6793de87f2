/*
 * Serializable holder for one comment's picture, target URL, content text and integer type.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import java.io.Serializable;

/**
 * 评论实体
 */
public class TreasureCommentEntity implements Serializable {
    public String pic;
    public String target_url;
    public String content; //评论内容
    public int type; //评论类型
}
