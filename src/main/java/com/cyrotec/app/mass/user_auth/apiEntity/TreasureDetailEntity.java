/*
 * Holds one detailed post: author, title, content, images and videos, tags, comment and share
 * counts, previous and next links, a list of comment entries, a quick-buy block, and int flags for
 * buyout, bought and praised. Java serialization of an instance also needs every nested type it
 * holds to be Serializable.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.plugin.common.entity.BusinessIconEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.TreasureCommentEntity;
import com.cyrotec.app.plugin.common.entity.TreasureTagItemEntity;

import java.io.Serializable;
import java.util.List;

public class TreasureDetailEntity implements Serializable {

    /**
     * Ids here are strings, unlike the long ids used elsewhere in this package.
     */
    public String customer_id;
    public String id;
    public String dynamic_id;
    public String avatar_url;
    public String nick_name;
    public String source_name;
    public String title;
    public String content;
    public BusinessIconEntity title_icon;
    public BusinessIconEntity business_icon;
    public List<String> img;
    public List<VideoPreviewEntity> video;
    public String attr;
    public String from;
    public int support;
    public String target_url;
    public int check_time;
    /**
     * next_target_url and pre_target_url hold links to the following and previous posts.
     */
    public String next_target_url;
    public String pre_target_url;
    public List<TreasureTagItemEntity> tags;
    public int comment_num;
    public int share_num;
    public String location;
    public int info_user_count;
    public List<TreasureCommentEntity> info_list;
    public String style;
    public String type;
    public QuickBuyEntity buy_call;
    public int is_buyout;
    public int is_buy;
    public int is_praise;
}
