/*
 * Holds one article list item: title, link, author nickname, images, videos, comment count and
 * ids. It inherits fields from YaTrackEntity.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.entity.YaTrackEntity;

import java.util.List;

public class UserBusinessCircleArticleListEntity extends YaTrackEntity {

    /**
     * stag is typed Object, so readers must check its runtime type before use.
     */
    public Object stag;
    public int check_time;
    public String title;
    public String target_url;
    public String nick_name;
    public List<String> img;
    public int comment_num;
    public String dynamic_id;
    public String id;
    /**
     * Video previews are kept apart from the img URL list.
     */
    public List<VideoPicPreviewEntity> video;
}
