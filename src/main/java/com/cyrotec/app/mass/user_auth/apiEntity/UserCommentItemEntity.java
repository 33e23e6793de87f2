/*
 * Serializable item of a user's comment list: the comment text and time, a star flag, pictures and
 * videos, the item's spec, amount and cost, and the commenter's name and origin.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户评论列表-列表项
 */
public class UserCommentItemEntity implements Serializable {
    public long id;
    public int commented;
    public long related_id;
    public String amount;
    public int unit;
    public String content;
    public String created_time;
    public int show_star5;
    public ArrayList<String> pic;
    public String supply_spec;
    public String cost;
    public String commenter_name;
    public String commenter_from;
    /**
     * Java serialization of this item fails unless any VideoPicPreviewEntity it holds is itself
     * serializable.
     */
    public ArrayList<VideoPicPreviewEntity> video;

}
