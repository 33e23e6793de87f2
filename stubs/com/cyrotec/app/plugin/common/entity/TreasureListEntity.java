// Stand-in for the loading app's entity TreasureListEntity: the fields the plug-in reads, filled by Gson.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;
import java.util.List;

import com.cyrotec.app.mass.user_auth.viewEntity.TreasureCommentEntity;

public class TreasureListEntity implements Serializable {
    public String dynamic_id;
    public String customer_id;
    public String nick_name;
    public String avatar_url;
    public String content;
    public String style;
    public String time;
    public String desc;
    public String location;
    public String location_target_url;
    public String target_url;
    public String target_text;
    public String pic;
    public String icon_url;
    public String tag_icon;
    public String tag_name;
    public int support;
    public int is_praise;
    public int collect;
    public int comment_num;
    public int share_num;
    public int is_buy;
    public int is_buyout;
    public int info_user_count;
    public int check_time;
    public List<String> img;
    public List<VideoPicUploadEntity> video;
    public List<TreasureTagItemEntity> tag_list;
    public List<TreasureCommentEntity> info_list;
    public List<TreasureListEntity> list;
    public BusinessIconEntity channel_icon;
    public ApkDownLoadEntity download_info;
    public VideoLiveInfoEntity live_info;
    public String title;
    public int width;
    public int height;
    public int shop_level;
    public List<Integer> shop_marker_tags;
    public String read_count;

    public String getDynamicId() {
        return dynamic_id;
    }
}
